/*
 * Robolectric tests that run the app's repository, API and store code against a LocalBackend on
 * this machine. The server-list test follows one list from the backend into an in-memory Room
 * table. It then stops the backend and checks what the repository gives from the table alone, and
 * from an emptied table. The other tests check the geo answer for this machine, the mapping of
 * status strings and the running flag.
 */
package vpn

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.AppDatabase
import app.network.ApiService
import app.vpn.LoadingState
import app.vpn.ServerListResult
import app.vpn.VpnServerRepository
import backend.LocalBackend
import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance for every test, so each test starts its own backend here and
     * stop() ends it afterwards.
     */
    private val backend = LocalBackend.start()

    // The code's own base URLs; the setting that LocalBackend.start() made sends them to it.
    private fun api(url: String) =
        HttpClientFactory().createRetrofit(false, 7).baseUrl(url).build().create(ApiService::class.java)

    @After
    fun stop() = backend.stop()

    @Test
    fun serverListGoesThroughTheTableAndOutOfItWhenTheBackendIsDown() = runBlocking {
        // In memory, so each run starts from an empty table.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val repository = VpnServerRepository(api("https://api.tunnelclient.example"), db)
        // single() fails unless a normal load emits exactly one result, and the cast fails the
        // test on a Failure.
        val loaded = repository.loadServers(false).toList().single() as ServerListResult.Success
        // Sorted, so the check holds whatever order the list comes in.
        assertEquals(listOf("127.0.1.1", "127.0.1.2", "127.0.1.3", "127.0.1.4"), loaded.servers.map { it.ip }.sorted())
        assertEquals(loaded.servers.toSet(), db.configDao().getAll().toSet())
        val tokyo = loaded.servers.single { it.city == "Tokyo" }
        assertEquals(listOf("JP-Tokyo-01", "1194", "5000"), listOf(tokyo.name, tokyo.ports, tokyo.timeout.toString()))

        backend.stop()
        // With the backend stopped, this answer can come only from the table that the first load
        // filled.
        val fromTable = repository.selectServers(false, true).single() as LoadingState.Loaded
        assertEquals(loaded.servers.toSet(), fromTable.servers.toSet())
        // fast gives the stored list at once, then again when the backend cannot be reached
        assertEquals(listOf(loaded, loaded), repository.loadServers(true).toList())
        // With the table empty and the backend down, no source is left, so the load fails and
        // selection gives Idle.
        db.configDao().deleteAll()
        assertTrue(repository.loadServers(false).single() is ServerListResult.Failure)
        assertTrue(repository.selectServers(true, false).single() is LoadingState.Idle)
    }

    @Test
    fun fetchGeoAnswersForThisMachine() = runBlocking {
        val geo = api("http://ip-api.com").fetchGeo()
        assertEquals(listOf("success", "US", "127.0.0.1"), listOf(geo.status, geo.countryCode, geo.ip))
        assertEquals(40.7128, geo.lat!!, 1e-6)
    }

    @Test
    fun statusStringsMap() {
        // assertEquals uses equals, so the fresh DisconnectedState() passes only if it equals the
        // instance that fromString returns.
        val expected = mapOf(
            "CONNECTED" to VpnStatus.ConnectedState,
            "NOPROCESS" to VpnStatus.DisconnectedState(),
            "AUTH_FAILED" to VpnStatus.AuthFailedState,
            "RECONNECTING" to VpnStatus.ReconnectingState,
            "NONETWORK" to VpnStatus.IdleState,
            "WAIT" to VpnStatus.UnknownState,
        )
        expected.forEach { (state, status) -> assertEquals(state, status, VpnStatus.fromString(state)) }
    }

    @Test
    fun runningFlagIsKept() = runBlocking {
        ConfigStore.init(context)
        val store = ConfigStore.Store.instance
        // a first start has the flag set, so the app opens on Guidance
        assertEquals(true, store.runningFlow().first())
        store.setRunning(false)
        // The second init must keep the stored false rather than bring back the first-start value.
        ConfigStore.init(context)
        assertEquals(false, store.runningFlow().first())
    }
}
