/*
 * Writes string settings to a private preferences file that is fetched through the global
 * application context on every access, so that context must be set before the first put.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import vpn.AppGlobals

/**
 * The app's key-value settings, in the preferences "settings", the session key among them.
 */
object Preferences {
    private val prefs: SharedPreferences
        get() = AppGlobals.applicationContext.getSharedPreferences("settings", Context.MODE_PRIVATE)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    object Keys {
        /** The session key of the connection; emptied when a connection starts over or fails. */
        val sessionKey = "session_key"
    }
}
