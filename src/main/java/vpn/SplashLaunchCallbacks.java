/*
 * Activity lifecycle callbacks that keep ForegroundTracker's started-activity count. They open
 * SplashActivity when the app comes to the foreground with some other activity. Only
 * onActivityStarted and onActivityStopped do any work; the others just check their arguments.
 * enabled is cleared when the splash is launched and set again once the count falls back to zero.
 */
package vpn;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvalia.network.securevpn.app.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashLaunchCallbacks implements Application.ActivityLifecycleCallbacks {
   /**
    * Used to start SplashActivity; registerCallbacks passes the Application here, so it is not
    * tied to any one activity.
    */
   public final Context context;

   public SplashLaunchCallbacks(Context context) {
      this.context = context;
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle bundle) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onActivityPaused(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onActivityResumed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(outState, "outState");
   }

   @Override
   public void onActivityStarted(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      ForegroundTracker tracker = ForegroundTracker.INSTANCE;
      // Checked before the increment, so only the 0 to 1 transition launches. Starting the splash
      // itself then finds a count above zero and does not relaunch; nor does the launcher splash
      // starting from zero.
      if (tracker.getStartedCount() == 0 && !(activity instanceof SplashActivity)) {
         // Cleared before the launch; onActivityStopped sets it back only when the count returns
         // to zero.
         ForegroundTracker.setEnabled(false);
         Intent intent = new Intent(this.context, SplashActivity.class);
         // Required when starting an activity from a non-Activity context.
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         this.context.startActivity(intent);
      }

      // Example: from the background, another activity starts, sees 0, launches the splash and
      // raises the count to 1; the splash then starts, sees 1 and only raises it to 2.
      tracker.setStartedCount(tracker.getStartedCount() + 1);
   }

   @Override
   public void onActivityStopped(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      ForegroundTracker tracker = ForegroundTracker.INSTANCE;
      // Each stop undoes one start.
      tracker.setStartedCount(tracker.getStartedCount() - 1);
      // When a stop brings the count to zero, enabled is set back to true, ready for the next
      // foreground launch.
      if (tracker.getStartedCount() == 0) {
         ForegroundTracker.setEnabled(true);
      }

   }
}
