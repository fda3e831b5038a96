/*
 * Falls back to 5000 milliseconds whenever the settings could not be read.
 */
package app.adloader

object AdDefaults {
    /** How long the ad gate waits for a load round, in milliseconds. */
    fun loadTimeout(): Int = RemoteConfig.settings?.loadTimeout ?: 5000
}
