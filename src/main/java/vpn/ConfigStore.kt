/*
 * Keeps one process-wide Store whose running flag lives both in preferences and in a state flow
 * that screens collect. init must run before setRunning, because prefs is late-initialised; before
 * init the flow already reads true.
 */
package vpn

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * The app's stored settings: the running flag, kept in the preferences "config". It is true until
 * Guidance's Start clears it, so a first start opens on Guidance.
 */
object ConfigStore {
    fun init(context: Context) {
        Store.instance.init(context)
    }

    class Store private constructor() {
        private lateinit var prefs: SharedPreferences
        private val running = MutableStateFlow(true)

        fun init(context: Context) {
            prefs = context.applicationContext.getSharedPreferences("config", Context.MODE_PRIVATE)
            running.value = prefs.getBoolean(KEY_RUNNING, true)
        }

        /** The stored flag, then each change. */
        fun runningFlow(): Flow<Boolean> = running.asStateFlow()

        suspend fun setRunning(value: Boolean) {
            // commit writes synchronously, hence the IO dispatcher, and the flow changes only
            // after that write returns.
            withContext(Dispatchers.IO) { prefs.edit().putBoolean(KEY_RUNNING, value).commit() }
            running.value = value
        }

        companion object {
            private const val KEY_RUNNING = "running"
            val instance = Store()
        }
    }
}
