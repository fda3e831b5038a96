package app.util;

import F6.s_2;

import X0.o_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import k0.g_2;
import k0.i_2;
import k0.j_2;
import k0.m_2;
import k0.n_2;

import l0.A0_2;
import l0.E1_2;
import l0.N1_2;
import l0.O1_2;
import l0.Q_2;
import l0.U_2;
import l0.q0_2;
import l0.s0_2;

import q6.G_2;

import resources.Drawables;

public abstract class BitmapPainters {

   /**
    * Fits bitmap into the size canvas with a 10 px margin, keeping its aspect ratio, over a filled
    * background. The result is a new ARGB_8888 bitmap.
    */
   public static final q0.c_2 createScaledPainter(long size, Bitmap bitmap) {
      s_2.g(bitmap, "src");
      Bitmap canvasBitmap = Bitmap.createBitmap((int) m_2.i(size), (int) m_2.g(size), Bitmap.Config.ARGB_8888);
      s_2.f(canvasBitmap, "createBitmap(...)");
      E1_2 imageBitmap = Q_2.c(canvasBitmap);
      q0_2 canvas = s0_2.a(imageBitmap);
      // Fit scale. With a 200×150 canvas and a 100×100 source, min(190/100, 140/100) = 1.4, so the
      // source is drawn at 140×140.
      float min = Math.min((imageBitmap.getWidth() - 10.0F) / bitmap.getWidth(), (imageBitmap.getHeight() - 10.0F) / bitmap.getHeight());
      i_2 bounds = j_2.a(g_2.b.c(), n_2.a(bitmap.getWidth() * min, bitmap.getHeight() * min));
      i_2 bounds2 = j_2.a(g_2.b.c(), n_2.a(m_2.i(size), m_2.g(size)));

      N1_2 paint = U_2.a();
      paint.F(A0_2.d(4289957881L));
      paint.E(O1_2.a.a());
      G_2 unit = G_2.a;
      canvas.l(bounds2, paint);

      // Draws the source image centered on the filled background.
      q0_2.n(canvas, Q_2.c(bitmap), 0L, 0L, o_2.a((int) (g_2.m(n_2.b(size)) - g_2.m(bounds.d())), (int) (g_2.n(n_2.b(size)) - g_2.n(bounds.d()))), X0.s_2.a((int) bounds.k(), (int) bounds.e()), U_2.a(), 6, null);
      return new q0.a_2(imageBitmap, 0L, 0L, 6, null);

   }

   /**
    * With bit 0 of defaults set, size is ignored and 100×70 dp, converted to pixels, is used
    * instead. The composer.T call is matched by one composer.G before the return.
    */
   public static final q0.c_2 rememberPlaceholderPainter(long size, S.m_2 composer, int changed, int defaults) {
      composer.T(-2123428714);
      long placeholderSize;
      if ((defaults & 1) != 0) {
         placeholderSize = n_2.a((float) DimensionUtils.dpToPx(100), (float) DimensionUtils.dpToPx(70));
      } else {
         placeholderSize = size;
      }

      Context context = (Context) composer.s(AndroidCompositionLocals_androidKt.g());
      q0.c_2 loadPlaceholderPainter = loadPlaceholderPainter(context, placeholderSize);
      composer.G();
      return loadPlaceholderPainter;
   }

   public static final q0.c_2 loadPlaceholderPainter(Context context, long size) {
      s_2.g(context, "context");
      // The resource is decoded again on every call, and nothing is cached.
      Bitmap placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), Drawables.placeholder);
      s_2.f(placeholderBitmap, "decodeResource(...)");
      return createScaledPainter(size, placeholderBitmap);
   }
}
