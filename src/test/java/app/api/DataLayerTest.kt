/*
 * Checks the data layer under Robolectric: Moshi parsing of the server-list response, the config
 * table's DAO, mapping a record to a server and to a connection profile, the byte codecs, and the
 * time, cooldown and JSON-path helpers.
 */
package app.api

import androidx.test.core.app.ApplicationProvider
import app.config.store.AppDatabaseHolder
import app.config.store.ConfigMappingKt
import app.config.store.EntityMappingKt
import app.cooldown.CooldownStore
import app.jsonpath.JsonPath
import app.util.CompressionUtils
import app.util.TimeFormats
import android.content.Context
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * Record b leaves out timeout and adds an unknown key, extra, so one parse covers both a
     * defaulted field and an ignored one.
     */
    private val json = """{"data":[{"name":"a","ip":"10.0.0.1","weight":3,"port":"443,1194","timeout":900,"country":"US","city":"Dallas"},""" +
        """{"name":"b","ip":"10.0.0.2","weight":1,"port":"80","country":"DE","city":"Berlin","extra":1}],"status":200}"""

    @Test
    fun responseReadsAndWritesThroughMoshi() {
        val adapter = Moshi.Builder().build().adapter(Response::class.java)
        val response = adapter.fromJson(json)!!
        assertEquals(200, response.status)
        val records = response.data as List<*>
        assertEquals(ConfigRecord("a", "10.0.0.1", 3, "443,1194", 900, "US", "Dallas"), records[0])
        // timeout left out takes its default through the synthetic constructor
        assertEquals(ConfigRecord("b", "10.0.0.2", 1, "80", country = "DE", city = "Berlin"), records[1])
        assertEquals(response, adapter.fromJson(adapter.toJson(response)))
        val missing = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"data":[]}""") }
        // A missing field with no default fails with a message that names it.
        assertTrue(missing.message!!.contains("status"))
        assertThrows(JsonDataException::class.java) {
            // This record lacks port, which has no default, so parsing fails; the missing timeout
            // alone is allowed, as record b shows.
            adapter.fromJson("""{"data":[{"name":"a","ip":"x","weight":1,"country":"US","city":"c"}],"status":1}""")
        }
    }

    @Test
    fun configsTableKeepsTheServers() = runBlocking {
        val dao = AppDatabaseHolder.getDatabase(ApplicationProvider.getApplicationContext()).configDao()
        val a = ServerConfig("a", "10.0.0.1", 0, 0, 3, "443", 900, "US", "Dallas")
        val b = ServerConfig("b", "10.0.0.2", 0, 0, 1, "80", 900, "DE", "Berlin")
        dao.insertAll(listOf(a, b))
        assertEquals(setOf(a, b), dao.getAll().toSet())
        // replaceAll overwrites the row with the same ip; insertAll replaces the whole table
        dao.replaceAll(listOf(a.copy(delay = 40)))
        assertEquals(setOf(a.copy(delay = 40), b), dao.getAll().toSet())
        dao.insertAll(listOf(b))
        assertEquals(listOf(b), dao.getAll())
        dao.deleteAll()
        assertTrue(dao.getAll().isEmpty())
    }

    @Test
    fun recordMapsToServerAndProfile() {
        val server = EntityMappingKt.toServerConfig(ConfigRecord("a", "10.0.0.1", 3, "443,1194", 900, "US", "Dallas"))
        // The record's fields carry over, and the two extra numeric fields start at 0.
        assertEquals(ServerConfig("a", "10.0.0.1", 0, 0, 3, "443,1194", 900, "US", "Dallas"), server)
        val profile = ConfigMappingKt.toRecordConfig(server.copy(netLag = 7))
        // The profile keeps country, ip, timeout, ports and netLag; name, weight, city and delay
        // are not in it.
        assertEquals(config.VpnConfig("US", "10.0.0.1", 900, "443,1194", 7), profile)
        assertTrue(profile.hasAlternativePort())
        val second = profile.withAlternativePort()
        // Two ports give one alternative, and once the profile has switched to it, none is left.
        assertFalse(second.hasAlternativePort())
        // forNewConnection returns the profile to its first form, equal to the original.
        assertEquals(profile, second.forNewConnection())
    }

    @Test
    fun compressionRoundTrips() {
        val data = "server list ÿ \u0000 payload".toByteArray()
        // A non-ASCII character and a NUL survive the gzip round trip byte for byte.
        assertArrayEquals(data, CompressionUtils.gunzip(CompressionUtils.gzip(data)))
        val key = byteArrayOf(1, 7, -3, 0, 100)
        // All 256 byte values are used, so the rotation round trip covers the whole byte range.
        val all = ByteArray(256) { it.toByte() }
        val encoded = CompressionUtils.encodeRotate(all, key)
        assertFalse(encoded.contentEquals(all))
        assertArrayEquals(all, CompressionUtils.decodeRotate(encoded, key))
    }

    @Test
    fun timeFormatsCooldownAndJsonPath() {
        // 3725 s is 1 h 2 min 5 s; hours do not wrap at 24, so 90000 s prints as 25:00:00.
        assertEquals("01:02:05", TimeFormats.formatDuration(3725))
        assertEquals("25:00:00", TimeFormats.formatDuration(90000))
        // Date(0) prints in the default time zone, so only the shape of the text is checked.
        assertTrue(TimeFormats.formatDateTime(Date(0)).matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))

        val context = ApplicationProvider.getApplicationContext<Context>()
        val store = CooldownStore()
        store.init(context)
        val prefs = context.getSharedPreferences("ut", Context.MODE_PRIVATE)
        prefs.edit().putLong("time", 30).commit()
        // With only a total of 30 stored, all 30 remain.
        assertEquals(30, store.getRemainingTime())
        prefs.edit().putLong("timeStamp", System.currentTimeMillis() - 10_000).commit()
        // Setting timeStamp 10 000 ms back leaves 30 − 10 = 20; 19 allows for a second ticking
        // over during the test.
        assertTrue(store.getRemainingTime() in 19..20)
        prefs.edit().putLong("timeStamp", System.currentTimeMillis() - 60_000).commit()
        // Once the total has passed, the result clamps to 0 instead of going negative.
        assertEquals(0, store.getRemainingTime())

        assertEquals("$.data[1]", JsonPath.buildPath(2, intArrayOf(3, 1), arrayOf("data", null), intArrayOf(0, 1)))
        // A named level prints as .data and the next level as its index in brackets; a lone
        // unnamed level gives only $. with nothing after.
        assertEquals("$.", JsonPath.buildPath(1, intArrayOf(5), arrayOf(null), intArrayOf(0)))
    }
}
