/*
 * Gathers three services behind one object. logEvent formats an event, its value and the current
 * scene into a debug line; getBoolean and putBoolean keep flags in the private ad_tracker
 * preferences; and the should and is getters read RemoteConfig switches. setScene changes state
 * that every later logEvent call reads, so set it before logging a screen's events.
 */
package app.adloader

import android.content.Context
import vpn.AppGlobals

/**
 * The app's one analytics helper: event reports (written to the log, no analytics service is
 * reached), boolean flags kept in the app's preferences, and the remote switches of the screens,
 * read from RemoteConfig.
 */
object AdTracker {
    /** Cleared once the notification permission has been asked for. */
    var askPermission = true

    /** Milliseconds added to a server's timeout for the connect progress. */
    val extraTimeout: Int get() = RemoteConfig.settings?.extraTimeout ?: 0

    /** The scene or placement the user is in; sent with nothing, only logged. */
    private var scene = ""

    /**
     * A getter, so the preferences are fetched on every access; AppGlobals.applicationContext must
     * be ready before the first flag is read or written.
     */
    private val prefs get() = AppGlobals.applicationContext.getSharedPreferences("ad_tracker", Context.MODE_PRIVATE)

    /**
     * value is rendered through its toString inside the template, so any type prints; nothing is
     * returned or sent.
     */
    fun logEvent(event: String, value: Any) {
        AdLogger.log("event $event=$value scene=$scene")
    }

    /**
     * Returns default for a key never written, e.g. getBoolean(Keys.connected) is false before any
     * putBoolean for it.
     */
    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so an
     * immediate getBoolean already sees the new value.
     */
    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * Overwrites the previous scene, which then stays in every log line until the next call.
     */
    fun setScene(scene: String) {
        this.scene = scene
    }

    /**
     * This and the next two switches return false when the settings file could not be read.
     */
    fun shouldShowHomeAd(): Boolean = RemoteConfig.settings?.homeAd ?: false

    fun shouldShowNative(): Boolean = RemoteConfig.settings?.nativeAd ?: false

    fun isUsageVisible(): Boolean = RemoteConfig.settings?.usageVisible ?: false

    /**
     * Event names; when one is passed to logEvent, its string value, not the constant's name,
     * appears in the log line.
     */
    object Events {
        const val homeShow = "home_show"
        const val homeAd = "home_ad"
        const val connectClick = "connect_click"
        const val stopClick = "stop_click"
        const val backgroundStop = "background_stop"
        const val adShown = "ad_shown"
        const val adClosed = "ad_closed"
        const val adClicked = "ad_clicked"
        const val adResult = "ad_result"
        const val nativeAdEvent = "native_ad_event"
        const val connectedShown = "connected_shown"
        const val report_open = "report_open"
        const val report_click = "report_click"
        const val report_action = "report_action"
        const val back = "back"
        const val locations_value = "locations_value"
        const val screenView = "screen_view"
        const val click = "click"
        const val closed = "closed"
        const val result = "result"
        const val retry = "retry"
        const val splashShown = "splash_shown"
        const val splashAdCode = "splash_ad_code"
        const val splashAdStatus = "splash_ad_status"
        const val launchPlacement = "launch_placement"
        const val startPlacement = "start_placement"
    }

    /**
     * When used with getBoolean or putBoolean, changing one of these strings leaves flags stored
     * under the old string unread.
     */
    object Keys {
        const val regionTip = "region_tip"
        const val connected = "connected"
        const val speedTestPulse = "speed_test_pulse"
        const val locations = "locations"
    }

    /**
     * Scene names for setScene; the string appears after scene= in each later logged event.
     */
    object Scenes {
        const val home = "home"
        const val disconnect = "disconnect"
        const val connected = "connected"
        const val inter = "inter"
    }

    object Values {
        const val value = "value"
        const val click = "click"
        const val report = "report"
        const val skipped = "skipped"
        const val empty = "empty"
        const val adFinished = "ad_finished"
    }
}
