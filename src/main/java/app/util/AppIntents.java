/*
 * Static helpers that start other activities: a feedback email, a share sheet and the app's store
 * page. getLaunchableApps builds a list of launchable installed apps whose icons load only when
 * asked for, and lockPortrait fixes an activity's orientation. The helpers work only from the
 * arguments they are given and keep no state between calls. Checked exceptions from package
 * lookups leave getLaunchableApps unchecked through sneakyThrow.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class AppIntents {

   public static final boolean sendFeedbackEmail(Context context, String appName, String emailAddress) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(appName, "appName");
      Intrinsics.checkNotNullParameter(emailAddress, "email");
      String subject = "Feedback for " + appName;
      String body = "\nApp：" + appName + "\nVersion: 8.0.0\n\n    ";
      String bodyText = StringsKt.trimMargin(body, "|");

      Intent intent = new Intent("android.intent.action.SENDTO");
      intent.setType("text/plain");
      // The address, subject and body all travel in the mailto URI, and the address is repeated in
      // the EMAIL extra; the chooser lets the user pick the mail app.
      intent.setData(Uri.parse("mailto:" + emailAddress + "?subject=" + subject + "&body=" + bodyText));
      intent.putExtra("android.intent.extra.EMAIL", emailAddress);
      Intent chooser = Intent.createChooser(intent, "send email with...");
      context.startActivity(chooser);
      return chooser != null;
   }

   public static final Drawable loadAppIcon(ApplicationInfo applicationInfo, Context context) {
      Intrinsics.checkNotNullParameter(context, "$this_installedApps");
      // Used by the supplier lambda in getLaunchableApps, so an icon is loaded when that supplier
      // is invoked, not while the list is built.
      return applicationInfo.loadIcon(context.getPackageManager());
   }

   public static final List getLaunchableApps(Context context) {
      try {
         Intrinsics.checkNotNullParameter(context, "<this>");
         List<InstalledApp> apps = new ArrayList<>();
         Intent intent = new Intent();
         intent.setAction("android.intent.action.MAIN");
         intent.addCategory("android.intent.category.LAUNCHER");

         appLoop:
         for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL)) {
            // getPackageInfo throws NameNotFoundException if the package has gone by this point;
            // the outer catch rethrows it unchecked, which ends the whole listing.
            ApplicationInfo applicationInfo = context.getPackageManager().getPackageInfo(resolveInfo.activityInfo.packageName, 0).applicationInfo;
            // Skips the Play Store and this app itself.
            for (String excludedPackage : CollectionsKt.listOf(new String[]{"com.android.vending", context.getPackageName()})) {
               if (Intrinsics.areEqual(excludedPackage, applicationInfo != null ? applicationInfo.packageName : null)) {
                  continue appLoop;
               }
            }
            if (applicationInfo != null) {
               String label;
               try {
                  label = applicationInfo.loadLabel(context.getPackageManager()).toString();
               } catch (Exception exception) {
                  label = "";
               }
               // Keeps only labels that are non-empty and contain no dot. A label that failed to
               // load is empty and is dropped, and so is a label like "com.x.y".
               if (!(StringsKt.contains(label, ".", false) || label.length() <= 0)) {
                  // Apps whose enabled setting is explicitly DISABLED are left out; the default
                  // and enabled states pass.
                  if (context.getPackageManager().getApplicationEnabledSetting(applicationInfo.packageName) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                     String packageName = applicationInfo.packageName;
                     Intrinsics.checkNotNullExpressionValue(packageName, "packageName");

                     apps.add(new InstalledApp(label, packageName, () -> {
                        return loadAppIcon(applicationInfo, context);
                     }));
                  }
               }
            }
         }
         return apps;
      } catch (Throwable t) {
         // sneakyThrow never returns; the throw only tells the compiler that this branch ends.
         throw sneakyThrow(t);
      }
   }

   public static final boolean openInPlayStore(Context context) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      try {
         Intent intent = new Intent("android.intent.action.VIEW");
         intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
         // Pinning the package means only the store app can handle this VIEW intent. If it is
         // missing, startActivity throws, and the catch shows a toast and returns false instead of
         // the link opening elsewhere.
         intent.setPackage("com.android.vending");
         context.startActivity(intent);
         return true;
      } catch (Exception e) {
         Toast.makeText(context, "Error! Couldn't find Google Play on this device.", Toast.LENGTH_SHORT).show();
         return false;
      }
   }

   public static final void lockPortrait(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      // API 26 is skipped. On that release, requesting a fixed orientation from a translucent
      // activity throws IllegalStateException.
      if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
         activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }
   }

   public static final void shareApp(Context context) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intent intent = new Intent("android.intent.action.SEND");
      intent.setType("text/plain");
      intent.putExtra("android.intent.extra.TEXT", "Best free VPN app download now. https://play.google.com/store/apps/details?id=com.example.client");
      context.startActivity(Intent.createChooser(intent, "Share"));
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
