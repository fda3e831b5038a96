/*
 * Combines the configuration switches with an in-process show counter; recordShown feeds
 * isEnabled, so shown interstitials can eventually turn ads off.
 */
package app.adloader

import java.util.concurrent.atomic.AtomicInteger

/** Whether ads are loaded and shown: the configuration's switches and its cap on shows. */
object AdPolicy {
    private val shown = AtomicInteger()

    fun isEnabled(): Boolean {
        val settings = RemoteConfig.settings ?: return false
        // With showCap 3, after three recordShown calls the test 3 < 3 fails and this returns
        // false.
        return settings.adsEnabled && (settings.showCap == 0 || shown.get() < settings.showCap)
    }

    /** Whether a shown interstitial is refilled. */
    fun isBackEnabled(): Boolean = RemoteConfig.settings?.backEnabled ?: false

    /** Counts a shown interstitial towards the cap. */
    fun recordShown() {
        shown.incrementAndGet()
    }
}
