/*
 * Drives MainActivity end to end under Robolectric: each test launches it through ActivityScenario
 * once start-up is complete, then clicks text and waits for text while the main looper's clock
 * moves on. A LocalBackend serves the server list and the lookups; helpers take it down, or also
 * empty the stored server table, to reach the failure paths. Shared state lives in the AppGlobals
 * and ConfigStore singletons, so homeFirst resets the start flag before each test and stop ends
 * the tunnel and clears the selection after it. The last test builds VpnViewModel directly to
 * check how statuses arrive during the ad wait.
 */
package app.vpn2

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.api.ServerConfig
import app.state.ConnectionStateType
import backend.LocalBackend
import com.dalvalia.network.securevpn.app.MainActivity
import http.AppInterceptor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import vpn.AppGlobals
import vpn.ConfigStore
import vpn.InitState
import vpn.TunnelService
import vpn.VpnSession
import vpn.VpnStatus
import java.net.ServerSocket
import java.time.Duration

/** The main screens, each reached from its route in MainActivity, over the local backend and the engine stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * JUnit builds a new instance for each test, so each test starts its own backend; the field is
     * nullable because backendDown stops and clears it.
     */
    private var backend: LocalBackend? = LocalBackend.start()

    /** Home is the start route (a first start opens Guidance), whatever ran before. */
    @Before
    fun homeFirst() {
        runBlocking {
            // Start-up has to be complete before the stored flag is changed. The flag drives
            // AppGlobals.vpnActiveState, and waiting until that reads false makes Home, not
            // Guidance, the start route.
            AppGlobals.stateFlow.first { it is InitState.CompleteState }
            ConfigStore.Store.instance.setRunning(false)
            AppGlobals.vpnActiveState.first { !it }
        }
    }

    @After
    fun stop() {
        // Null when the test has already taken the backend down itself.
        backend?.stop()
        // The app's singletons outlive a test: no tunnel and no server are left for the next one
        TunnelService.stop(AppGlobals.applicationContext)
        AppGlobals.running = false
        AppGlobals.selectedServer = null
    }

    private fun launch(): ActivityScenario<MainActivity> {
        // As the splash does, MainActivity comes once start-up is complete.
        runBlocking { AppGlobals.stateFlow.first { it is InitState.CompleteState } }
        // The VPN permission is already granted
        ShadowVpnService.setPrepareResult(null)
        return ActivityScenario.launch(MainActivity::class.java)
    }

    /** Waits for the text, letting the main looper's clock run (the ad waits and timeouts). */
    private fun await(text: String, substring: Boolean = false) {
        // Gives up after 20 s of wall time; each poll first moves the looper clock on by 200 ms,
        // so delayed work such as the ad wait can finish while the test waits.
        rule.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
        }
    }

    private fun click(text: String) {
        await(text)
        rule.onNodeWithText(text).performClick()
    }

    /** The backend is down: its address stays, so nothing leaves this machine. */
    private fun backendDown() {
        backend?.stop()
        backend = null
        // Port 1 on the loopback address refuses connections, so every request fails at once
        // instead of hanging.
        System.setProperty(AppInterceptor.SERVER_PROPERTY, "http://127.0.0.1:1")
    }

    /** No backend and no stored list: nothing to connect to. */
    private fun noServers() {
        backendDown()
        // Empties the stored server table too, so no earlier list is left to connect to.
        runBlocking { AppGlobals.getDatabase().configDao().deleteAll() }
    }

    private fun assertNoText(text: String) {
        // A full second of looper clock passes first, so a message that would show up late has had
        // its chance before its absence is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty())
    }

    /**
     * Gives an empty string when nothing has been recorded, so lines().last() is then "" and any
     * contains check fails.
     */
    private fun history() = AppGlobals.applicationContext.getSharedPreferences("history", Context.MODE_PRIVATE)
        .getString("records", "")!!

    @Test
    fun homeConnectsToTheChosenServerAndDisconnectsThroughTheDialog() {
        val scenario = launch()
        click("Select Region")
        click("Frankfurt")
        await("Tap to connect")
        assertEquals("127.0.1.2", AppGlobals.selectedServer?.ip)
        click("Tap to connect")
        // Connection success, after the engine's CONNECTED and the wait for the ad
        await("Location Check")
        assertTrue(AppGlobals.running)
        // Each connect appends a record holding the server's address, so the last line names the
        // server just used.
        assertTrue(history().lines().last().contains("127.0.1.2"))
        // Its card opens Location of the server; a failed lookup offers Retry
        backendDown()
        click("Location Check")
        await("Retry")
        backend = LocalBackend.start()
        click("Retry")
        await("Germany")
        await("Latitude")
        // Back from Location to Home.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Another server while connected: the tunnel stops and Home says so
        click("Select Region")
        click("Tokyo")
        // Picking Tokyo while connected stops the tunnel, so Home reports the disconnection and
        // running turns false; the match is by substring because the message holds more text.
        await("VPN disconnected", substring = true)
        assertFalse(AppGlobals.running)
        click("Tap to connect")
        await("Location Check")
        assertTrue(history().lines().last().contains("127.0.1.3"))
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        click("Tap to disconnect")
        // Cancel leaves the connection up, so the button still reads Tap to disconnect; only OK
        // ends it and leads to the report.
        click("Cancel")
        click("Tap to disconnect")
        click("OK")
        await("Disconnected Successfully")
        assertFalse(AppGlobals.running)
        // The report's server card opens Location of that server
        click("Tokyo")
        await("Japan")
    }

    @Test
    fun guidanceStartConnectsAndGoesHome() {
        runBlocking {
            AppGlobals.stateFlow.first { it is InitState.CompleteState }
            // Setting the stored flag and waiting until vpnActiveState follows makes Guidance the
            // start route, whose Start button is pressed below.
            ConfigStore.Store.instance.setRunning(true)
            AppGlobals.vpnActiveState.first { it }
        }
        // A server is chosen ahead of time, so Start can connect without the picker.
        AppGlobals.selectedServer = ServerConfig("JP", "127.0.1.3", 0, 0, 1, "1194", 5000, "JP", "Tokyo")
        launch()
        click("Start")
        await("Location Check")
        assertTrue(AppGlobals.running)
        // Starting from Guidance clears the flag, so the next launch starts at Home.
        assertFalse(AppGlobals.vpnActiveState.value)
    }

    @Test
    fun speedTestShowsThePingOfTheServerOrThatItIsUnreachable() {
        val scenario = launch()
        await("Tap to connect")
        // Port 0 binds a free local port; the config's port field carries it, so the ping has a
        // listener to reach.
        val server = ServerSocket(0)
        AppGlobals.selectedServer = ServerConfig("local", "127.0.0.1", 0, 0, 1, "${server.localPort}", 3000, "US", "Here")
        click("Speed Test")
        // The header shows the selected server's country code and city.
        await("US Here")
        await("Ping", substring = true)
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Closing the socket makes the same port refuse connections, so the second run shows
        // Unreachable.
        server.close()
        click("Speed Test")
        await("Unreachable")
    }

    @Test
    fun connectingWithNoServerFailsAndReselectOpensThePicker() {
        noServers()
        launch()
        await("Tap to connect")
        // With no backend and an empty table, no server is selected at all.
        assertEquals(null, AppGlobals.selectedServer)
        click("Tap to connect")
        click("Reselect nodes")
        // No backend and no stored list: the picker waits for servers
        await("Loading...")
        assertTrue(rule.onAllNodesWithText("Frankfurt").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun homeShowsAMessageOnce() {
        noServers()
        val scenario = launch()
        click("Tap to connect")
        await("Reselect nodes")
        // Home composed anew doesn't show the message of the failed connect again
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        await("Tap to connect")
        // After back, Home is composed again; the message of the failed connect must not show a
        // second time.
        assertNoText("No server to connect to")
    }

    @Test
    fun cancellingTheDisconnectDialogQueuesNoReport() {
        val scenario = launch()
        click("Select Region")
        click("Frankfurt")
        click("Tap to connect")
        await("Location Check")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        click("Tap to disconnect")
        click("Cancel")
        // The engine stops by itself: Home stays, with no disconnection report
        TunnelService.stop(AppGlobals.applicationContext)
        await("Tap to connect")
        assertNoText("Disconnected Successfully")
    }

    @Test
    fun aStopDuringTheAdWaitIsNotReportedConnected() {
        // Built directly over the shared repository, with no activity, so statuses can be fed in
        // by hand.
        val vm = VpnViewModel(VpnSession.repository)
        vm.updateStatus(VpnStatus.ConnectedState)
        shadowOf(Looper.getMainLooper()).idle()
        // A CONNECTED status first gives LOADING_AD, not CONNECTED: the view model waits for the
        // ad before it reports the connection.
        assertEquals(ConnectionStateType.LOADING_AD, vm.getConnectionState().value)
        vm.disconnect()
        shadowOf(Looper.getMainLooper()).idle()
        // A disconnect during that wait leaves the state at LOADING_AD, so it is never turned into
        // CONNECTED.
        assertEquals(ConnectionStateType.LOADING_AD, vm.getConnectionState().value)

        // a status that comes during the wait stays: the wait reports no CONNECTED over it
        val other = VpnViewModel(VpnSession.repository)
        other.updateStatus(VpnStatus.ConnectedState)
        shadowOf(Looper.getMainLooper()).idle()
        other.updateStatus(VpnStatus.ReconnectingState)
        // Ten seconds of looper clock let the ad wait run out; the RECONNECTING status that came
        // in meanwhile is still the state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(ConnectionStateType.RECONNECTING, other.getConnectionState().value)
    }
}
