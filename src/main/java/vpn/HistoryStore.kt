package vpn

import android.content.Context
import app.api.ServerConfig

/**
 * The connection history: each server connected to, with the time, one line per connection in
 * the preferences "history" (oldest first).
 */
object HistoryStore {
    fun add(record: ServerConfig) {
        val prefs = AppGlobals.applicationContext.getSharedPreferences("history", Context.MODE_PRIVATE)
        val line = listOf(System.currentTimeMillis(), record.name, record.ip, record.country, record.city).joinToString("\t")
        val old = prefs.getString("records", "").orEmpty()
        prefs.edit().putString("records", if (old.isEmpty()) line else "$old\n$line").apply()
    }
}
