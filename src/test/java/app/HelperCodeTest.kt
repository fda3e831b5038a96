/*
 * Exercises helper code directly, without Robolectric: font-scale lookup, the saveable registry, a
 * one-shot composition result and asset equality.
 */
package app

import androidx.compose.runtime.saveable.Saver
import app.fontscale.FontScaleConverter
import app.saveable.SaveableEntry
import app.saveable.SaveableRegistryKt
import app.state.AssetSource
import app.state.CompositionState
import com.airbnb.lottie.LottieComposition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class HelperCodeTest {
    @Test
    fun fontScaleConvertsBothWaysThroughItsTable() {
        val table = FontScaleConverter(floatArrayOf(10f, 20f), floatArrayOf(15f, 40f))
        val sp = listOf(5f, 10f, 15f, 30f, -15f)
        // The points map sp 10 to dp 15 and sp 20 to dp 40. Below the first point the first ratio
        // applies (5 × 1.5 = 7.5), between the points the value is interpolated (15 is halfway, so
        // 27.5), above the last point the last ratio applies (30 × 2 = 60), and negative values
        // mirror positive ones.
        assertEquals(listOf(7.5f, 15f, 27.5f, 60f, -27.5f), sp.map(table::convertSpToDp))
        // Converting back undoes every case, the extrapolated and negative ones included.
        assertEquals(sp, sp.map { table.convertDpToSp(table.convertSpToDp(it)) })
        assertThrows(IllegalArgumentException::class.java) { FontScaleConverter(floatArrayOf(1f), floatArrayOf()) }
    }

    @Test
    fun registrySavesProvidersAndGivesTheirValuesBackOnRestore() {
        val saver = Saver<Any, Any>(save = { it }, restore = { it })
        // This registry can save only Int values, which is why the String entry fails further
        // down.
        val registry = SaveableRegistryKt.createSaveableRegistry(null) { it is Int }
        val entry = SaveableEntry(saver, registry, "n", 1, arrayOf())
        entry.onRemembered()
        assertThrows(IllegalArgumentException::class.java) { entry.onRemembered() }
        val second = registry.registerProvider("n") { 2 }
        entry.update(saver, registry, "n", 3, arrayOf())
        val saved = registry.saveAll()
        // Both providers of key n save into one list in registration order: the entry's updated 3,
        // then the plain provider's 2.
        assertEquals(mapOf("n" to listOf(3, 2)), saved)
        val restored = SaveableRegistryKt.createSaveableRegistry(saved) { true }
        // Each consume hands out the next saved value, and null once they run out.
        assertEquals(listOf(3, 2, null), List(3) { restored.consumeRestored("n") })

        second.unregister()
        entry.onForgotten()
        // A key with no providers left is dropped from the saved map.
        assertEquals(emptyMap<Any, Any>(), registry.saveAll())
        assertThrows(IllegalArgumentException::class.java) { registry.registerProvider(" ") { 1 } }
        assertThrows(IllegalArgumentException::class.java) { SaveableEntry(saver, registry, "s", "x", arrayOf()).onRemembered() }
        registry.registerProvider("s") { "x" }
        // A plain provider's value is checked only at saveAll, while an entry's value is checked
        // when it is remembered.
        assertThrows(IllegalStateException::class.java) { registry.saveAll() }
    }

    @Test
    fun compositionResultSettlesOnceAndTheFirstCallWins() {
        val composition = LottieComposition()
        val done = CompositionState()
        assertTrue(done.isLoading)
        done.complete(composition)
        // The first completion settles the state, and this later failure is ignored.
        done.completeExceptionally(IllegalStateException())
        assertSame(composition, done.value)
        assertNull(done.error.value)
        assertTrue(done.isComplete && done.isSuccess && !done.isFailure && !done.isLoading)
        assertSame(composition, runBlocking { done.await() })

        val failed = CompositionState()
        val error = IllegalStateException("no such asset")
        failed.completeExceptionally(error)
        failed.complete(composition)
        assertNull(failed.value)
        assertSame(error, failed.error.value)
        assertTrue(failed.isComplete && failed.isFailure && !failed.isSuccess)
        assertThrows(IllegalStateException::class.java) { runBlocking { failed.await() } }
    }

    @Test
    fun assetSpecsAreEqualByName() {
        assertEquals(AssetSource.Asset("vpn.json"), AssetSource.Asset("vpn.json"))
        assertEquals(AssetSource.Asset("vpn.json").hashCode(), AssetSource.Asset("vpn.json").hashCode())
        assertNotEquals(AssetSource.Asset("vpn.json"), AssetSource.Asset("map.json"))
        assertFalse(AssetSource.Asset("vpn.json").equals("vpn.json"))
    }
}
