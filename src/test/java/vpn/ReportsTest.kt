/*
 * A Robolectric test that makes the app post its connection and revenue reports and checks the
 * JSON bodies that the LocalBackend kept. The posting happens off the test's thread, so report()
 * polls the backend's list until the body shows up or 10 s pass. The country code is set before
 * the upload because the envelope must carry it.
 */
package vpn

import androidx.test.core.app.ApplicationProvider
import app.config.store.AdFormat
import app.server.VpnConfig
import backend.LocalBackend
import com.google.android.gms.ads.AdValue
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    private val backend = LocalBackend.start()

    @After
    fun stop() = backend.stop()

    /** The JSON body of the first report posted to the path, waited for up to 10 s. */
    private fun report(path: String): Map<*, *> {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // The trailing space keeps a longer path from matching. firstOrNull takes the earliest
            // report, so a later report to the same path is not seen.
            backend.reports.firstOrNull { it.startsWith("$path ") }?.let {
                // Moshi reads every JSON number as a Double, which is why the expected maps hold
                // 443.0, 42.0 and 1500.0.
                return Moshi.Builder().build().adapter(Map::class.java).fromJson(it.substringAfter(' '))!!
            }
            Thread.sleep(20)
        }
        throw AssertionError("no report to $path in ${backend.reports}")
    }

    @Test
    fun probesAndRevenueArePostedInTheirEnvelope() = runBlocking {
        ServerRepository.setAppContext(ApplicationProvider.getApplicationContext())
        AppGlobals.countryCode = "DE"
        ServerRepository.uploadConfig(
            VpnConfig("2025-01-02 03:04:05", "127.0.1.2", 42,
                listOf(VpnConfig.Server("443", 1, 1200L), VpnConfig.Server("1194", 0, 3000L)))
        )
        val probes = report("/api/report/connection")
        assertEquals(listOf("com.example.tunnelclient", "8.0.0", "DE"),
            listOf(probes["appId"], probes["appVer"], probes["countryCode"]))
        // Only checked to be non-empty, since the test does not fix the id.
        assertTrue((probes["userId"] as String).isNotEmpty())
        val data = probes["data"] as Map<*, *>
        assertEquals("2025-01-02 03:04:05", data["localTime"])
        // one probe per port; the server's ip and ping go with each
        assertEquals(listOf(
            mapOf("ip" to "127.0.1.2", "port" to 443.0, "ping" to 42.0, "status" to 1.0, "connectTime" to 1200.0),
            mapOf("ip" to "127.0.1.2", "port" to 1194.0, "ping" to 42.0, "status" to 0.0, "connectTime" to 3000.0)
        ), data["connectInfo"])

        // each value of the paid event in its own field: value and currency are not swapped
        ServerRepository.reportAdRevenue(AdValue(AdValue.PrecisionType.PRECISE, "USD", 1500L), AdFormat.NATIVE, "native_home", true)
        assertEquals(
            mapOf("conn" to true, "ip" to "native_home", "adType" to 2.0, "adPrecision" to 3.0, "adCurrency" to "USD", "adValue" to 1500.0),
            report("/api/report/revenue")["data"]
        )
    }
}
