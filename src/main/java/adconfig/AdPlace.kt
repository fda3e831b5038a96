/*
 * One configured ad slot built from the settings JSON; type and label return adType and name
 * unchanged.
 */
package adconfig

/** One ad place of the configuration: count copies of it are loaded and cached. */
data class AdPlace(
    val name: String,
    val adUnitId: String,
    val adType: AdType,
    val backType: BackType = BackType.NORMAL,
    val count: Int = 1,
    val priority: AdPriority = AdPriority.HIGH,
    val extra: String = "",
) {
    val type: AdType get() = adType
    val label: String get() = name
}
