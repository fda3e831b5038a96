/*
 * Runs ad loading, caching and showing under Robolectric while LocalBackend records revenue
 * reports. Each test resets settings and caches, drives a load round, then idles the main looper
 * so posted callbacks run. It then checks the collected events, the per-type cache lists, the
 * RemoteConfig status properties and which activity was started.
 */
package app.adloader

import adconfig.AdPlace
import adconfig.AdPriority
import adconfig.AdSettings
import adconfig.AdType
import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import app.adloader.AdFailEventType.AdLoadFailEventType
import app.adloader.RemoteConfig.ConfigKeys
import app.scaffold.loadAdScreen
import backend.LocalBackend
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vpn.AppGlobals
import vpn.ServerRepository
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    class Target : Activity()

    private val events = mutableListOf<AdFailEventType>()
    /**
     * Unconfined runs the collector on the emitting thread, so each event is in the list as soon
     * as it is emitted; collection starts at construction, before setUp.
     */
    private val collector = CoroutineScope(Dispatchers.Unconfined).launch { AdManager.loadEventFlow.collect { events += it } }
    private val cache get() = AdCacheManager.getInstance()
    private lateinit var activity: Activity
    // every shown ad reports its revenue, so the backend stand-in takes them all
    private val backend = LocalBackend.start()

    @Before
    fun setUp() {
        AppGlobals.applicationContext = ApplicationProvider.getApplicationContext()
        AdManager.initAds(AppGlobals.applicationContext)
        ServerRepository.setAppContext(AppGlobals.applicationContext)
        // Clearing the settings undoes overrides left by an earlier test.
        RemoteConfig.settings = null
        cache.clearCaches(false)
        // setup takes the activity through create, start and resume, so it can start other
        // activities.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        collector.cancel()
        backend.stop()
    }

    /**
     * Runs every task posted to the main looper so far; ad callbacks posted there wait until this
     * is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Pops the next start request the shadow recorded and checks that it targets Target.
     */
    private fun openedTarget() = shadowOf(activity).nextStartedActivity?.component?.className == Target::class.java.name

    private fun place(priority: AdPriority) = AdPlace(priority.name, "unit", AdType.INTER, priority = priority)

    @Test
    fun loadRoundOfEachTypeFillsCacheAndFinishes() {
        // The events list is cleared for each type, so the first and last checks refer to that
        // round alone.
        for ((load, type) in listOf(LoadType.OPEN to AdType.OPEN, LoadType.INTER to AdType.INTER,
                LoadType.NATIVE to AdType.NATIVE, LoadType.BANNER to AdType.BANNER)) {
            events.clear()
            var completed = false
            AdLoader.load(load) { completed = true }
            idle()
            assertTrue(completed)
            assertFalse(cache.caches[type].isNullOrEmpty())
            // Even a round that fills the cache starts with AdShowFailEventType and ends with
            // AdLoadFailEventType.
            assertEquals(AdFailEventType.AdShowFailEventType, events.first())
            assertEquals(AdLoadFailEventType, events.last())
            assertFalse(AdLoader.isLoading)
        }
        assertEquals(RemoteConfig.StatusValues.loaded, RemoteConfig.properties[RemoteConfig.ConfigKeys.interStatus])
        // INTER takes the regular places only: the back place (AdPriority.NONE) is left for INTER_BACK
        assertNull(cache.caches[AdType.INTER]!!.find { it.priority == AdPriority.NONE })
        // a place already cached is not loaded again
        events.clear()
        AdManager.requestLoad(LoadType.OPEN)
        idle()
        // The second round yields only that opening and closing pair.
        assertEquals(listOf(AdFailEventType.AdShowFailEventType, AdLoadFailEventType), events)
    }

    @Test
    fun emptyUnitIdsFailTheirLoadsAndTheRoundStillFinishes() {
        val settings = RemoteConfig.settings!!
        // Every ad place keeps its other settings but gets an empty unit id.
        RemoteConfig.settings = settings.copy(configs = AdSettings.Configs(settings.configs!!.ads!!.map { it.copy(adUnitId = "") }))
        AdManager.requestLoad(LoadType.ALL)
        idle()
        assertEquals(AdLoadFailEventType, events.last())
        // An ALL round emits one closing event in total, not one per type.
        assertEquals(1, events.count { it == AdLoadFailEventType })
        assertFalse(AdLoader.isLoading)
        for ((type, status) in listOf(AdType.OPEN to ConfigKeys.openStatus, AdType.INTER to ConfigKeys.interStatus,
                AdType.NATIVE to ConfigKeys.nativeStatus, AdType.BANNER to ConfigKeys.bannerStatus)) {
            assertTrue(cache.caches[type].isNullOrEmpty())
            // Each type whose places all failed has its status property set to failed.
            assertEquals(RemoteConfig.StatusValues.failed, RemoteConfig.properties[status])
        }
        // a failed load is not left pending: with its unit id back, the place loads
        RemoteConfig.settings = settings
        AdManager.requestLoad(LoadType.OPEN)
        idle()
        assertFalse(cache.caches[AdType.OPEN].isNullOrEmpty())
    }

    @Test
    fun cacheGivesHighestPriorityFirstAndDropsExpiredAds() {
        val none = AdCache("none", Any())
        val low = AdCache("low", Any())
        val high = AdCache("high", Any())
        cache.addCache(place(AdPriority.NONE), none)
        cache.addCache(place(AdPriority.LOW), low)
        cache.addCache(place(AdPriority.HIGH), high)
        assertSame(high, cache.takeCache(AdType.INTER))
        assertSame(low, cache.takeCache(AdType.INTER))
        // The NONE place comes from the back group, after HIGH and LOW were taken in priority
        // order.
        assertSame(none, cache.takeCache(AdType.INTER, backGroup = true))
        assertNull(cache.takeCache(AdType.INTER))

        // Stamped one hour and one millisecond ago, this ad is already expired for the cache.
        cache.addCache(place(AdPriority.HIGH), AdCache("old", Any(), time = System.currentTimeMillis() - 3_600_001))
        assertTrue(cache.hasNoCaches(place(AdPriority.LOW)))
        assertNull(cache.takeCache(AdType.INTER))
        // The stale ad was neither returned nor kept in the list.
        assertTrue(cache.caches[AdType.INTER].isNullOrEmpty())

        // an expired ad goes alone: the fresh ads of its group and of its type stay
        val fresh = AdCache("fresh", Any())
        cache.addCache(place(AdPriority.HIGH), AdCache("old", Any(), time = System.currentTimeMillis() - 3_600_001))
        cache.addCache(place(AdPriority.HIGH), fresh)
        cache.addCache(place(AdPriority.LOW), low)
        assertSame(fresh, cache.takeCache(AdType.INTER))
        assertSame(low, cache.takeCache(AdType.INTER))
    }

    @Test
    fun interstitialShowsWithCallbacksInOrderThenOpensTarget() {
        // Idling finishes the load, so a cached interstitial exists before the show.
        AdManager.requestLoad(LoadType.INTER)
        idle()
        val calls = mutableListOf<String>()
        AdManager.showInterstitialAd(activity, Target::class.java, show = { calls += "show$it" },
            click = { calls += "click" }, after = { calls += "after" })
        assertTrue(calls.isEmpty())
        idle()
        // show received 1 for an ad that was shown, after came next, and click stayed silent with
        // no tap.
        assertEquals(listOf("show1", "after"), calls)
        assertTrue(openedTarget())
    }

    @Test
    fun appOpenWithNothingCachedOpensTargetAtOnce() {
        var after = false
        // show would throw if it were called, so no ad was attempted; after ran at once, with no
        // idle needed.
        AdManager.showAppOpenAd(activity, Target::class.java, show = { throw AssertionError() }, click = {}, after = { after = true })
        assertTrue(after)
        assertTrue(openedTarget())
    }

    @Test
    fun paidEventReachesBackendAsAdEventEnvelope() {
        AdManager.requestLoad(LoadType.INTER)
        idle()
        AdManager.showInterstitialAd(activity, null, show = {}, click = {}, after = {})
        idle()
        val deadline = System.currentTimeMillis() + 10_000
        // The report is sent off the main looper, so idling cannot wait for it. This loop polls in
        // real time for up to 10 s, and first() fails the test if nothing came.
        while (backend.reports.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val report = backend.reports.first()
        // A report reads as the request path, a space, then the JSON body starting with userId.
        assertTrue(report, report.startsWith("/api/report/revenue {\"userId\""))
        // The interstitial's report carries adType 1 and the currency USD.
        assertTrue(report, report.contains("\"adType\":1") && report.contains("\"adCurrency\":\"USD\""))
    }

    @Test
    fun loadAdScreenShowsContentAfterTheGate() {
        RemoteConfig.settings = RemoteConfig.settings!!.copy(loadTimeout = 1000)
        var shown = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            loadAdScreen { shown = true }
        }
        repeat(40) { if (!shown) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertTrue(shown)
        // the round finished first, so the gate's timeout is cancelled and reports nothing later
        events.clear()
        // the timeout counts in real time
        repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        // Fifteen rounds of 100 ms looper time plus a 100 ms sleep pass 1.5 s, beyond the 1000 ms
        // timeout, so a timeout that was still armed would have emitted its event by now.
        assertFalse(AdLoadFailEventType in events)
    }

    @Test
    fun failedShowStillOpensTarget() {
        AdManager.requestLoad(LoadType.INTER)
        idle()
        // the ad is shown once outside, so the SDK refuses to show it again
        val used = cache.takeCache(AdType.INTER)!!
        (used.ad as InterstitialAd).show(activity)
        idle()
        // The used ad goes back as a HIGH interstitial, so the next show picks it.
        cache.addCache(place(AdPriority.HIGH), used)
        val calls = mutableListOf<String>()
        AdManager.showInterstitialAd(activity, Target::class.java, show = { calls += "show$it" }, click = {}, after = { calls += "after" })
        idle()
        // A refused show passes 0 to show yet still calls after and opens the target.
        assertEquals(listOf("show0", "after"), calls)
        assertTrue(openedTarget())
    }

    @Test
    fun adsDisabledLoadNothingAndGoStraightToTarget() {
        val settings = RemoteConfig.settings!!
        // With interstitials off, the INTER round ends without loading anything.
        RemoteConfig.settings = settings.copy(interEnabled = false)
        AdManager.requestLoad(LoadType.INTER)
        idle()
        assertEquals(AdLoadFailEventType, events.last())
        assertTrue(cache.caches[AdType.INTER].isNullOrEmpty())
        // Copying from the original settings turns interstitials back on, so the empty cache below
        // is down to adsEnabled alone.
        RemoteConfig.settings = settings.copy(adsEnabled = false)
        var after = false
        AdManager.showInterstitialAd(activity, Target::class.java, show = {}, click = {}, after = { after = true })
        idle()
        assertTrue(after && openedTarget())
        // no refill was started
        assertTrue(cache.caches[AdType.INTER].isNullOrEmpty())
    }
}
