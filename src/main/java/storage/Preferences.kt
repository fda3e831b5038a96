package storage

import android.content.Context
import android.content.SharedPreferences
import vpn.AppGlobals

/**
 * The app's key-value settings, in the preferences "settings". app.adloader.AppConfig keeps the
 * session key here too, under the same key.
 */
object Preferences {
    private val prefs: SharedPreferences
        get() = AppGlobals.applicationContext.getSharedPreferences("settings", Context.MODE_PRIVATE)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    object Keys {
        /** The session key of the connection; emptied when a connection starts over or fails. */
        val key = "session_key"
    }
}
