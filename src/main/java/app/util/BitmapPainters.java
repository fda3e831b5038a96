/*
 * Builds a painter for a placeholder image. The drawable resource is decoded, then drawn scaled to
 * fit and centered on a solid background in a new bitmap of the requested size.
 * rememberPlaceholderPainter reads the Context from the composition and picks a default size,
 * loadPlaceholderPainter decodes the resource, and createScaledPainter does the drawing.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.AndroidPaint_androidKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.CanvasKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.IntSizeKt;

import app.compose.ComposeCalls;

import com.dalvalia.network.securevpn.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class BitmapPainters {

   public static final Painter createScaledPainter(long size, Bitmap bitmap) {
      Intrinsics.checkNotNullParameter(bitmap, "src");
      // size is a packed Size whose width and height are truncated to whole pixels; a zero width
      // or height makes createBitmap throw.
      Bitmap canvasBitmap = Bitmap.createBitmap((int) ComposeCalls.widthOf(size), (int) ComposeCalls.heightOf(size), Bitmap.Config.ARGB_8888);
      Intrinsics.checkNotNullExpressionValue(canvasBitmap, "createBitmap(...)");
      ImageBitmap imageBitmap = AndroidImageBitmap_androidKt.asImageBitmap(canvasBitmap);
      Canvas canvas = CanvasKt.Canvas(imageBitmap);
      // Fits the source inside the canvas minus 10 px on each axis, keeping its aspect ratio. For
      // example, a 200×140 canvas and a 100×100 source give min(190/100, 130/100) = 1.3, so the
      // image is drawn at 130×130.
      float scale = Math.min((imageBitmap.getWidth() - 10.0F) / bitmap.getWidth(), (imageBitmap.getHeight() - 10.0F) / bitmap.getHeight());
      Rect imageBounds = ComposeCalls.Rect(ComposeCalls.offsetZero(), SizeKt.Size(bitmap.getWidth() * scale, bitmap.getHeight() * scale));
      // imageBounds, anchored at the origin, supplies only the scaled size and the center used to
      // offset the image; in the 200×140 example the offset is (100−65, 70−65) = (35, 5).
      Rect canvasBounds = ComposeCalls.Rect(ComposeCalls.offsetZero(), SizeKt.Size(ComposeCalls.widthOf(size), ComposeCalls.heightOf(size)));

      Paint paint = AndroidPaint_androidKt.Paint();
      ComposeCalls.setColor(paint, ColorKt.Color(4289957881L));
      ComposeCalls.setStyle(paint, ComposeCalls.fill());
      // The whole canvas is filled first, so the margins around the image show the background
      // color.
      canvas.drawRect(canvasBounds, paint);

      // Draws the source image centered on the filled background.
      ComposeCalls.drawImageRect(canvas, AndroidImageBitmap_androidKt.asImageBitmap(bitmap), 0L, 0L, IntOffsetKt.IntOffset((int) (ComposeCalls.xOf(ComposeCalls.centerOf(size)) - ComposeCalls.xOf(ComposeCalls.centerOf(imageBounds))), (int) (ComposeCalls.yOf(ComposeCalls.centerOf(size)) - ComposeCalls.yOf(ComposeCalls.centerOf(imageBounds)))), IntSizeKt.IntSize((int) imageBounds.getWidth(), (int) imageBounds.getHeight()), AndroidPaint_androidKt.Paint(), 6, null);
      return ComposeCalls.BitmapPainter(imageBitmap, 0L, 0L, 6, null);

   }

   /**
    * With bit 0 of defaults set, size is ignored and 100×70 dp, converted to pixels, is used
    * instead. The composer.startReplaceGroup call is matched by one endReplaceGroup before the
    * return.
    */
   public static final Painter rememberPlaceholderPainter(long size, Composer composer, int changed, int defaults) {
      composer.startReplaceGroup(-2123428714);
      long placeholderSize;
      if ((defaults & 1) != 0) {
         // At density 2.0, 100×70 dp becomes 200×140 px. CountryFlags gets this size, since it
         // passes 0 with bit 0 set.
         placeholderSize = SizeKt.Size(DimensionUtils.dpToPx(100), DimensionUtils.dpToPx(70));
      } else {
         placeholderSize = size;
      }

      // The Context comes from LocalContext, so this must run during composition.
      Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      Painter painter = loadPlaceholderPainter(context, placeholderSize);
      composer.endReplaceGroup();
      return painter;
   }

   public static final Painter loadPlaceholderPainter(Context context, long size) {
      Intrinsics.checkNotNullParameter(context, "context");
      // decodeResource returns null if the resource cannot be decoded; the check that follows then
      // throws instead of passing null on.
      Bitmap placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.placeholder);
      Intrinsics.checkNotNullExpressionValue(placeholderBitmap, "decodeResource(...)");
      return createScaledPainter(size, placeholderBitmap);
   }
}
