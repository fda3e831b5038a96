/*
 * A plain value built by RemoteConfig.read from the settings JSON, with timeouts in milliseconds;
 * the switches are read through RemoteConfig.settings.
 */
package adconfig

/** The ad configuration (assets/ad_settings.json): the places and the switches. */
data class AdSettings(
    val configs: Configs?,
    val adsEnabled: Boolean,
    val requestViaServer: Boolean,
    val interEnabled: Boolean,
    val backEnabled: Boolean,
    /** Interstitials shown before AdPolicy turns ads off; 0 for no cap. */
    val showCap: Int,
    val loadTimeout: Int,
    val fastDialogTimeout: Long,
    val combinedNativeOnFailLoad: Boolean,
    val homeAd: Boolean,
    val nativeAd: Boolean,
    val usageVisible: Boolean,
    val extraTimeout: Int,
) {
    /**
     * Both configs and ads are nullable, yet RemoteConfig.read always sets them to non-null
     * values.
     */
    data class Configs(val ads: List<AdPlace>?)
}
