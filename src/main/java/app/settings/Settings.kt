/*
 * Process-wide settings store: init opens the private settings file once, and DisallowedApps reads
 * and writes one string set in it.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The user's settings, kept in the app's shared preferences. init runs before any is read. */
object Settings {
    /**
     * Reading before init throws, since this lateinit was never set.
     */
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        if (!::prefs.isInitialized) {
            // applicationContext keeps no activity alive through this singleton.
            prefs = context.applicationContext.getSharedPreferences("settings", Context.MODE_PRIVATE)
        }
    }

    /** The package names of the apps left out of the VPN (Proxy Apps). */
    object DisallowedApps {
        private const val KEY = "disallowed_apps"

        /** The saved set, read when collected. */
        val flow: Flow<Set<String>> = flow { emit(prefs.getStringSet(KEY, emptySet())!!.toSet()) }

        /** Stores the set at once in memory; the preferences write it to disk in the background. */
        suspend fun save(apps: Set<String>) {
            prefs.edit().putStringSet(KEY, apps).apply()
        }
    }
}
