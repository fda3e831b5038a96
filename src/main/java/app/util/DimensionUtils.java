package app.util;

import android.content.res.Resources;

public abstract class DimensionUtils {

   public static final int pxToDp(int i) {
      // Uses the system display density, not a Context's. For example, 100 dp at density 2.0 gives
      // 200.
      return kotlin.math.MathKt.roundToInt(i / Resources.getSystem().getDisplayMetrics().density);
   }

   public static final int dpToPx(int i) {
      return kotlin.math.MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * i);
   }
}
