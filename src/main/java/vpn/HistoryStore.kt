/*
 * Appends each connection as one line of epoch millis, country, ip and ports joined by tabs, with
 * newlines between lines; the whole string is read and rewritten on every add.
 */
package vpn

import android.content.Context
import config.VpnConfig

/**
 * The connection history: the profile of each connection made, with the time, one line per
 * connection in the preferences "history" (oldest first).
 */
object HistoryStore {
    fun add(record: VpnConfig) {
        val prefs = AppGlobals.applicationContext.getSharedPreferences("history", Context.MODE_PRIVATE)
        val line = listOf(System.currentTimeMillis(), record.country, record.ip, record.ports).joinToString("\t")
        val old = prefs.getString("records", "").orEmpty()
        prefs.edit().putString("records", if (old.isEmpty()) line else "$old\n$line").apply()
    }
}
