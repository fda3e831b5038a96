/*
 * Formats a Date as a timestamp and a count of seconds as hours:minutes:seconds, both with
 * US-locale digits.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public abstract class TimeFormats {

   public static final String formatDateTime(Date date) {
      Intrinsics.checkNotNullParameter(date, "<this>");
      // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
      // threads; it uses the default time zone.
      String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
      Intrinsics.checkNotNullExpressionValue(format, "format(...)");
      return format;
   }

   public static final String formatDuration(long seconds) {
      long secondsPerHour = 3600;
      long hours = seconds / secondsPerHour;
      long remainder = seconds % secondsPerHour;
      long secondsPerMinute = 60;
      long minutes = remainder / secondsPerMinute;
      // seconds % 60 equals remainder % 60 because 3600 is a multiple of 60. For example, 3725
      // gives 01:02:05; hours are not capped, so 90000 gives 25:00:00.
      long secs = seconds % secondsPerMinute;
      String format = String.format(Locale.US, "%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(secs)}, 3));
      Intrinsics.checkNotNullExpressionValue(format, "format(...)");
      return format;
   }
}
