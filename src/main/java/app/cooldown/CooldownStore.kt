/*
 * Reports the seconds left in a cooldown from a stored duration in seconds and a start stamp in
 * milliseconds; call init before either getter.
 */
package app.cooldown

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class CooldownStore {
    /**
     * Stays null until init runs, so both getters throw before then.
     */
    var prefs: SharedPreferences? = null;

    companion object {
        var instance = CooldownStore()

        var minDelay = 10L
        var delay = 30L
        var maxDelay = 40L
        var longDelay = 50L
    }

    fun getTimeStamp(): Long {
        return prefs!!.getLong("timeStamp", 0)
    }

    fun init(context: Context) {
        prefs = context.getSharedPreferences("ut", Context.MODE_PRIVATE)
    }

    fun getRemainingTime(): Long {
        val time = prefs!!.getLong("time", 0)
        val timeStamp = getTimeStamp()

        var left = time

        // With no stamp saved, the full stored duration is returned. For example, time 30 stamped
        // 10 s ago gives (-10000+30000)/1000 = 20.
        if (timeStamp > 0) {
            Log.d("TAG", "....." + left)
            // Seconds left until timeStamp plus the stored duration, never below zero
            left = ((timeStamp - System.currentTimeMillis() + time * 1000).coerceAtLeast(0)) / 1000
        }

        Log.d("TAG", "left:" + left + ", timeStamp:" + timeStamp)

        return left;
    }
}
