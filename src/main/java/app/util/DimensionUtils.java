package app.util;

import android.content.res.Resources;

public abstract class DimensionUtils {

   public static final int pxToDp(int px) {
      // Uses the system display density, not a Context's.
      return kotlin.math.MathKt.roundToInt(px / Resources.getSystem().getDisplayMetrics().density);
   }

   public static final int dpToPx(int dp) {
      // For example, 100 dp at density 2.0 gives 200.
      return kotlin.math.MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * dp);
   }
}
