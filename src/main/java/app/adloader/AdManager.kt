/*
 * Acts as the app's single entry point for ads: it initialises the SDK once, exposes AdLoader's
 * event flows, and takes ads out of AdCacheManager to show or return them. Each show path sets a
 * paid-event listener that reports revenue with the cache's server IP and VPN flag. It then sets
 * the full-screen callback, shows the ad, and requests a refill when AdPolicy allows. When nothing
 * is cached, the refill is still requested, then after() runs and the target activity opens
 * directly.
 */
package app.adloader

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.config.store.AdFormat
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import adconfig.AdType
import adconfig.AdTypeMapper
import vpn.ServerRepository
import java.util.concurrent.atomic.AtomicBoolean

object AdManager {

    /**
     * Gives a read-only view of AdLoader.events, and each access wraps it again.
     */
    val adFlow get() = AdLoader.events.asSharedFlow()
    val scope get() = AdLoader.scope
    private val initialized = AtomicBoolean(false)
    val loadEventFlow = AdLoader.eventFlow

    fun setVpnConnected(value: Boolean) {
        AdLoader.connected = value
    }

    fun clearAdCaches(vpnMode: Boolean) {
        AdCacheManager.getInstance().clearCaches(vpnMode)
    }

    fun trackAdClick(adClickedEvent: AdEventType) {
        AdLoader.emitAction(adClickedEvent)
    }

    fun trackAdError(e: AdFailEventType) {
        AdLoader.emitState(e)
    }

    fun initAds(context: Context) {
        // Once the flag is set, later calls return before MobileAds.initialize, so the SDK and
        // AdLoader's context are set up once.
        if (initialized.get()) return
        initialized.set(true)
        MobileAds.initialize(context)
        AdLoader.setAppContext(context)
    }

    fun openTargetActivity(activity: Activity, target: Class<*>?) {
        target?.let {
            // The target is not started from an activity that is already finishing, but a Splash
            // activity is still finished whenever a target is given.
            activity.takeIf { !it.isFinishing }?.startActivity(Intent(activity, it))
            if (activity.localClassName.contains("Splash")) activity.finish()
        }
    }

    fun requestLoad(loadType: LoadType) {
        AdLoader.load(loadType)
    }

    private fun reportAdValue(adValue: AdValue, cache: AdCache, format: AdFormat) {
        AdLogger.log("adValue currentCode:${adValue.currencyCode}, precisionType:${adValue.precisionType}, valueMicros:${adValue.valueMicros}")
        AdLogger.log("cache $cache")
        // The upload runs on the IO dispatcher in AdLoader.scope, off the thread that delivered
        // the paid event.
        scope.launch(Dispatchers.IO) { ServerRepository.reportAdRevenue(adValue, format, cache.serverIp, cache.loadedOverVpn) }
    }

    private fun getCachedAd(type: AdType, forceLoad: Boolean): AdCache? {
        // Uses the default lookup, not the back group. After a hit, it refills BANNER for banners
        // and NATIVE for every other type.
        AdCacheManager.getInstance().takeCache(type)?.let {
            AdLogger.log("[${it.name}] start to show ${it}")
            if (AdPolicy.isEnabled()) {
                AdLoader.load(if (type==AdType.BANNER) LoadType.BANNER else LoadType.NATIVE)
            }
            return it
        }
        // forceLoad forces a refill when nothing is cached, even if AdPolicy is disabled.
        if (AdPolicy.isEnabled() || forceLoad) {
            AdLoader.load(if (type==AdType.BANNER) LoadType.BANNER else LoadType.NATIVE)
        }
        return null
    }

    fun showInterstitialAd(
        from: Activity,
        target: Class<*>?,
        backInterstitial: Boolean = false,
        decent: Boolean = false,
        show: (Int) -> Unit,
        click: () -> Unit,
        after: () -> Unit
    ) {

        // backInterstitial is passed as takeCache's backGroup flag, so it selects the
        // AdPriority.NONE group.
        val cache = AdCacheManager.getInstance().takeCache(AdType.INTER, backInterstitial)
        cache?.let {
            // The cast requires INTER caches to hold InterstitialAd objects; any other type throws
            // ClassCastException.
            val ad = it.ad as InterstitialAd
            // The listener and callback are set before show so that the events raised by show
            // reach them.
            ad.setOnPaidEventListener { adValue -> reportInterValue(cache, adValue) }
            ad.fullScreenContentCallback = AdCallbackFactory.createShowCallback(
                it, from, target, false, show, click, after)
            AdLogger.log("[${it.name}] start to show")
            ad.show(from)
            // Refilling needs both policy flags. backInterstitial requests INTER_BACK instead of
            // INTER.
            if (AdPolicy.isEnabled() && AdPolicy.isBackEnabled()) {
                AdLoader.load(if (backInterstitial) LoadType.INTER_BACK else LoadType.INTER)
            }
        } ?: run {
            if (AdPolicy.isEnabled() && AdPolicy.isBackEnabled()) {
                AdLoader.load(if (backInterstitial) LoadType.INTER_BACK else LoadType.INTER)
            }
            // With no ad, after() runs first, then openTargetActivity starts the target and may
            // finish a Splash activity.
            after()
            openTargetActivity(from, target)
        }
    }

    // 获取Native广告
    fun getNativeAd(isPremium: Boolean): NativeAd? {
       // isPremium is passed as forceLoad, forcing a reload when nothing is cached.
       return getCachedAd(AdType.NATIVE,isPremium)
           ?.let {cache->
               (cache.ad as? NativeAd)?.apply {
                   // The ad has already left the cache here, so if it is not a NativeAd the method
                   // returns null and the ad is dropped.
                   setOnPaidEventListener { reportNativeValue(cache, it) }
               }
           }
    }

    private fun reportInterValue(cache: AdCache, adValue: AdValue) {
        reportAdValue(adValue, cache, AdTypeMapper.toAdFormat(AdType.INTER))
    }
    private fun reportNativeValue(cache: AdCache, adValue: AdValue) {
        reportAdValue(adValue, cache, AdTypeMapper.toAdFormat(AdType.NATIVE))
    }
    private fun reportOpenValue(cache: AdCache, adValue: AdValue) {
        reportAdValue(adValue, cache, AdTypeMapper.toAdFormat(AdType.OPEN))
    }

    // 显示开屏广告
    fun showAppOpenAd(
        from: Activity,
        target: Class<*>?,
        show: (Int) -> Unit,
        click: () -> Unit,
        after: () -> Unit
    ) {
        // Unlike interstitials, the refill here needs only AdPolicy.isEnabled, and appOpen = true
        // keeps this show out of AdPolicy's shown count.
        AdCacheManager.getInstance().takeCache(AdType.OPEN)?.let {
            (it.ad as AppOpenAd).apply {
                setOnPaidEventListener { adValue -> reportOpenValue(it, adValue) }
                fullScreenContentCallback = AdCallbackFactory.createShowCallback(
                    it, from, target, appOpen = true, show, click, after)
                AdLogger.log("[${it.name}] start to show")
                this.show(from)
                if (AdPolicy.isEnabled()) AdLoader.load(LoadType.OPEN)
            }
        } ?: run {
            if (AdPolicy.isEnabled()) AdLoader.load(LoadType.OPEN)
            after()
            openTargetActivity(from, target)
        }
    }
}
