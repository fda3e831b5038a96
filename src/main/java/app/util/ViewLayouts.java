/*
 * Asks the nearest AndroidComposeView ancestor of a view to lay out again. requestLayoutWithDelay
 * posts the search to the view's queue. If no such ancestor exists yet, requestComposeRootLayout
 * posts one LayoutRetryRunnable after the delay, which tries once more.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewParent;

public abstract class ViewLayouts {

   public static final ViewParent findComposeRoot(ViewParent viewParent) {
      // The match is by simple class name. The search recurses up through getParent until it finds
      // a match, or returns null at the top of the hierarchy.
      if (viewParent == null || !Intrinsics.areEqual(viewParent.getClass().getSimpleName(), "AndroidComposeView")) {
         viewParent = viewParent != null ? findComposeRoot(viewParent.getParent()) : null;
      }
      return viewParent;
   }

   public static final void requestLayoutWithDelay(View view, long delayMillis) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.post(() -> {
         requestComposeRootLayout(view, delayMillis);
      });
   }

   // Uses a delay of 200 ms when bit 0 of defaults is set.
   public static void requestLayoutWithDelayDefault(View view, long delayMillis, int defaults, Object ignored) {
      if ((defaults & 1) != 0) {
         delayMillis = 200L;
      }
      requestLayoutWithDelay(view, delayMillis);
   }

   public static final void requestComposeRootLayout(View view, long delayMillis) {
      Intrinsics.checkNotNullParameter(view, "$this_requestLayoutWithDelay");
      ViewParent composeRoot = findComposeRoot(view.getParent());
      if (composeRoot == null) {
         view.postDelayed(new LayoutRetryRunnable(view), delayMillis);
      } else {
         composeRoot.requestLayout();
      }
   }
}
