/*
 * Tests the start-up path and the connection controller under Robolectric against a LocalBackend.
 * The splash sets the country and server from the backend and then starts MainActivity, and the
 * view model goes through the VPN permission to the engine and back. setUp points the singletons
 * at this test's Application and resets the globals, the stored flag and the server table, since
 * all of these outlive a single test. waitFor drives every test: it runs the main looper in 100 ms
 * steps, with short real sleeps, until its block yields a value, so background work and the looper
 * both advance.
 */
package com.dalvalia.network.securevpn.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.api.ServerConfig
import app.state.ConnectionStateType
import app.vpn2.VpnViewModel
import backend.LocalBackend
import http.AppInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowVpnService
import vpn.AppGlobals
import vpn.ConfigStore
import vpn.ForegroundTracker
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A new backend for each test instance, stopped again in stop.
     */
    private val backend = LocalBackend.start()

    @Before
    fun setUp() {
        // Robolectric keeps the process's singletons from test to test, while each test has a new
        // Application: the start-up of an earlier test is pointed at this one.
        if (AppGlobals.applicationContext !== app) {
            ForegroundTracker.INSTANCE.registerCallbacks(app)
            AppGlobals.applicationContext = app
        }
        // The count of started activities is reset, so the tracker treats the app as not yet in
        // the foreground.
        ForegroundTracker.INSTANCE.setStartedCount(0)
        AppGlobals.selectedServer = null
        AppGlobals.connected = false
        // A known value that the splash's country lookup replaces when it succeeds and leaves
        // alone when it fails.
        AppGlobals.countryCode = "FR"
        runBlocking {
            ConfigStore.init(app)
            ConfigStore.Store.instance.setRunning(false)
            // The server table starts empty, so any rows afterwards come from this test's backend.
            AppGlobals.getDatabase().configDao().deleteAll()
        }
    }

    @After
    fun stop() {
        backend.stop()
        // the frame still asked for is delivered, or the next test's Compose would wait for it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** MainActivity, with frames that come as the looper's clock moves: Home's endless animation cannot hold the looper. */
    private fun startMain(intent: Intent?) =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { ShadowChoreographer.setPaused(true) }.setup()

    /** Runs the main looper, with the background work in real time, until block gives a value. */
    private fun <T> waitFor(block: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // A block may return an object or a Boolean; takeIf turns false into null, so both
            // forms of "not yet" keep the loop going, while an Intent or true ends it and is
            // returned.
            block()?.takeIf { it != false }?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Raised after 20 s of wall time, so JUnit reports a hang as a failure.
        throw AssertionError("timed out")
    }

    private fun splashOpensMain(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = waitFor { shadowOf(splash.get()).nextStartedActivity }
        // The splash must hand over to MainActivity and to no other screen.
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The splash is destroyed before the intent is returned, so the test can start
        // MainActivity on its own.
        splash.pause().stop().destroy()
        return next
    }

    @Test
    fun splashSetsCountryAndServerThenMainShowsHomeAndComesBackThroughTheSplash() {
        val next = splashOpensMain()
        // The backend's lookup gives US, which replaces the FR set up beforehand, and marks the
        // app connected.
        assertEquals("US", AppGlobals.countryCode)
        assertTrue(AppGlobals.connected)
        val table = runBlocking { AppGlobals.getDatabase().configDao().getAll() }
        // The backend's list fills the table with 4 rows, and the first row becomes the selected
        // server.
        assertEquals(4, table.size)
        assertEquals(table.first(), AppGlobals.selectedServer)

        // Earlier logs are cleared, so only the new activity's AdLog lines can match.
        ShadowLog.clear()
        val main = startMain(next)
        // The AdLog line ending in the Home route shows that the Home screen was reached.
        waitFor { ShadowLog.getLogsForTag("AdLog").any { it.msg.endsWith("Routes.Home, name:Home") } }

        // to the background and back: the splash comes first
        main.pause().stop()
        main.start()
        // Coming back from stop, MainActivity starts the splash again instead of simply resuming.
        assertEquals(SplashActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
        main.pause().stop().destroy()
    }

    @Test
    fun splashMovesOnWithoutCountryOrServerList() {
        // nothing answers: no server list, no geo lookup
        System.setProperty(AppInterceptor.SERVER_PROPERTY, "http://127.0.0.1:1")
        splashOpensMain()
        // The splash moves on anyway: the country stays FR, nothing is connected and no server is
        // chosen.
        assertEquals("FR", AppGlobals.countryCode)
        assertFalse(AppGlobals.connected)
        assertNull(AppGlobals.selectedServer)
    }

    @Test
    fun connectAndStopGoThroughTheControllerAndTheEngine() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The active network reports internet access before any connect is attempted.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val controller = startMain(null)
        val main = controller.get()
        // Asks the activity's provider, so this is the same view model instance the activity's
        // screens use, created by Factory if none exists yet.
        val vm = ViewModelProvider(main, VpnViewModel.Factory)[VpnViewModel::class.java]
        vm.selectServer(ServerConfig("US-1", "127.0.1.1", 0, 0, 10, "1194,443", 5000, "US", "Los Angeles"))

        // the VPN permission is asked for first; granted, the engine connects
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        vm.startConnection()
        val ask = waitFor { shadowOf(main).nextStartedActivityForResult }
        // Cleared before the grant, so any later prepare call sees the permission as already
        // granted.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, null)
        // After RESULT_OK the engine connects: running turns true and the state reaches CONNECTED.
        waitFor { AppGlobals.running && vm.getConnectionState().value == ConnectionStateType.CONNECTED }

        vm.disconnect()
        waitFor { !AppGlobals.running && vm.getConnectionState().value == ConnectionStateType.DISCONNECT }

        // refused: no tunnel, and the attempt ends disconnected
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        vm.startConnection()
        val again = waitFor { shadowOf(main).nextStartedActivityForResult }
        // While the permission request is open, the attempt stays CONNECTING.
        assertEquals(ConnectionStateType.CONNECTING, vm.getConnectionState().value)
        // RESULT_CANCELED ends the attempt in DISCONNECT, and no tunnel is started.
        shadowOf(main).receiveResult(again.intent, Activity.RESULT_CANCELED, null)
        waitFor { vm.getConnectionState().value == ConnectionStateType.DISCONNECT }
        assertFalse(AppGlobals.running)
        controller.pause().stop().destroy()
    }
}
