/*
 * Logs at debug level; nothing is stored, counted or filtered here.
 */
package app.adloader

import android.util.Log

/**
 * The app's one debug logger: every caller's log line goes to Logcat under the tag "AdLog".
 */
object AdLogger {
    fun log(msg: String) {
        Log.d("AdLog", msg)
    }
}
