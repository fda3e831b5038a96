/*
 * A one-shot retry posted by ViewLayouts: it searches the view's ancestors again for the compose
 * root and requests its layout, or only logs if none is found.
 */
package app.util;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;

public final class LayoutRetryRunnable implements Runnable {
   public final View view;

   public LayoutRetryRunnable(View view) {
      this.view = view;
   }

   @Override
   public final void run() {
      ViewParent composeRoot = ViewLayouts.findComposeRoot(this.view.getParent());
      if (composeRoot != null) {
         composeRoot.requestLayout();
      } else {
         Log.i("TAG", "This should never happen");
      }
   }
}
