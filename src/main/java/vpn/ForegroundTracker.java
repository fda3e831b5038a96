/*
 * Process-wide state shared with SplashLaunchCallbacks. startedCount tracks how many activities
 * are currently started. enabled is cleared when the splash is launched and set again when the
 * count returns to zero. registerCallbacks installs those callbacks and needs a Context that is an
 * Application, because it casts.
 */
package vpn;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ForegroundTracker {
   public static final ForegroundTracker INSTANCE = new ForegroundTracker();
   public static boolean enabled = true;
   public static final int limit = 8;
   public static int startedCount;

   public final int getStartedCount() {
      return startedCount;
   }

   public final void registerCallbacks(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      ((Application)context).registerActivityLifecycleCallbacks(new SplashLaunchCallbacks(context));
   }

   public static final void setEnabled(boolean enabled) {
      ForegroundTracker.enabled = enabled;
   }

   public final void setStartedCount(int startedCount) {
      ForegroundTracker.startedCount = startedCount;
   }
}
