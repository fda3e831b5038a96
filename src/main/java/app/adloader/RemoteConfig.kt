/*
 * Loads the ad settings JSON lazily, on the first read of settings, and turns it into AdSettings
 * and AdPlace values; every other ad helper reads its switches through that property. A failed
 * parse leaves settings null, which makes those helpers fall back to their own defaults.
 * Separately, properties is a concurrent key-value map written through put, with ConfigKeys naming
 * the keys and StatusValues the status strings.
 */
package app.adloader

import adconfig.AdPlace
import adconfig.AdPriority
import adconfig.AdSettings
import adconfig.AdType
import adconfig.BackType
import org.json.JSONObject
import vpn.AppGlobals
import java.util.concurrent.ConcurrentHashMap

/**
 * The ad configuration, read once from the settings file shipped with the app
 * (assets/ad_settings.json), and the properties the ad loader writes back: each format's load
 * status and load time.
 */
object RemoteConfig {
    /**
     * Opened from the app's assets, never from storage or the network.
     */
    private const val FILE = "ad_settings.json"

    /**
     * While the field is null, every access calls read again, so a failed read is retried on the
     * next access; once read, the same object is returned and the file is not opened again.
     * Assigning null forces a fresh read.
     */
    var settings: AdSettings? = null
        get() {
            if (field == null) field = read()
            return field
        }

    /**
     * Both default to false while settings is null.
     */
    val requestViaServer: Boolean get() = settings?.requestViaServer ?: false
    val interEnabled: Boolean get() = settings?.interEnabled ?: false

    /** Written properties by key; a null value removes one. */
    val properties = ConcurrentHashMap<String, Any>()

    /**
     * ConcurrentHashMap rejects null values, hence the removal branch; e.g.
     * put(ConfigKeys.openStatus, StatusValues.loaded) stores the status and
     * put(ConfigKeys.openStatus, null) deletes it.
     */
    fun put(key: String, value: Any?) {
        if (value == null) properties.remove(key) else properties[key] = value
    }

    /**
     * Any exception is caught, including a missing asset, malformed JSON, a missing required key
     * or an enum name valueOf does not know, so one bad place discards the whole configuration.
     */
    private fun read(): AdSettings? = try {
        val text = AppGlobals.applicationContext.assets.open(FILE).bufferedReader().use { it.readText() }
        val json = JSONObject(text)
        val ads = json.getJSONObject("configs").getJSONArray("ads")
        // Each place needs name, adUnitId and adType; backType, count and priority fall back to
        // NORMAL, 1 and HIGH, and extra to optString's default.
        val places = (0 until ads.length()).map { ads.getJSONObject(it) }.map {
            AdPlace(
                name = it.getString("name"),
                adUnitId = it.getString("adUnitId"),
                adType = AdType.valueOf(it.getString("adType")),
                backType = BackType.valueOf(it.optString("backType", "NORMAL")),
                count = it.optInt("count", 1),
                priority = AdPriority.valueOf(it.optString("priority", "HIGH")),
                extra = it.optString("extra"),
            )
        }
        // Every switch is required: getBoolean, getInt and getLong throw when a key is missing or
        // not convertible, and the catch turns that into a null result.
        AdSettings(
            AdSettings.Configs(places),
            adsEnabled = json.getBoolean("adsEnabled"),
            requestViaServer = json.getBoolean("requestViaServer"),
            interEnabled = json.getBoolean("interEnabled"),
            backEnabled = json.getBoolean("backEnabled"),
            showCap = json.getInt("showCap"),
            loadTimeout = json.getInt("loadTimeout"),
            fastDialogTimeout = json.getLong("fastDialogTimeout"),
            combinedNativeOnFailLoad = json.getBoolean("combinedNativeOnFailLoad"),
            homeAd = json.getBoolean("homeAd"),
            nativeAd = json.getBoolean("nativeAd"),
            usageVisible = json.getBoolean("usageVisible"),
            extraTimeout = json.getInt("extraTimeout"),
        )
    } catch (e: Exception) {
        AdLogger.log("ad settings not read: $e")
        null
    }

    /** The property keys: each format's load status, and its load time (tenths of a second). */
    object ConfigKeys {
        const val openStatus = "open_status"
        const val bannerStatus = "banner_status"
        const val interStatus = "inter_status"
        const val nativeStatus = "native_status"
        const val openLocal = "open_local"
        const val openServer = "open_server"
        const val bannerLocal = "banner_local"
        const val bannerServer = "banner_server"
        const val interLocal = "inter_local"
        const val interServer = "inter_server"
        const val nativeLocal = "native_local"
        const val nativeServer = "native_server"
    }

    /**
     * The values meant for the status keys of ConfigKeys, e.g. put(ConfigKeys.interStatus,
     * StatusValues.failed).
     */
    object StatusValues {
        const val loading = "loading"
        const val loaded = "loaded"
        const val failed = "failed"
    }
}
