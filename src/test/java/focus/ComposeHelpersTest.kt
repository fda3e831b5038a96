@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package focus

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.unit.dp
import app.saveable.SaveableEntry
import app.saveable.SaveableRegistry
import app.saveable.SaveableRegistryKt
import app.saveable.SaveableStateHolderKt
import app.viewlayout.ViewLayoutKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Puts a given node into the modifier chain, so a test can reach it once it is attached. */
private class NodeOf<N : Modifier.Node>(val node: N) : ModifierNodeElement<N>() {
    override fun create() = node
    override fun update(node: N) {}
    override fun hashCode() = System.identityHashCode(node)
    override fun equals(other: Any?) = other is NodeOf<*> && other.node === node
}

@RunWith(RobolectricTestRunner::class)
class ComposeHelpersTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val a = FocusTargetNode()
    private val b = FocusTargetNode()
    private val inner = FocusTargetNode()

    private fun showNodes() {
        activity.setContent {
            Column {
                Spacer(Modifier.height(30.dp))
                Box(Modifier.size(10.dp).then(NodeOf(a)))
                Box(Modifier.size(10.dp).then(NodeOf(b))) { Box(Modifier.size(5.dp).then(NodeOf(inner))) }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun comparatorOrdersByPlaceAndRejectsNestedTargets() {
        val detached = FocusTargetNode()
        showNodes()
        val c = FocusTreeComparator.INSTANCE
        assertEquals(-1, c.compare(a, b))
        assertEquals(1, c.compare(b, a))
        assertEquals(-1, c.compare(a, detached))
        assertEquals(0, c.compare(detached, FocusTargetNode()))
        assertThrows(IllegalStateException::class.java) { c.compare(b, inner) }
    }

    @Test
    fun transactionCommitsNodesAndCancelRunsCallbacks() {
        showNodes()
        val library = a.requireOwner().focusOwner.focusTransactionManager
        val manager = FocusTransactionManager()
        var cancelled = 0
        manager.markDirty()
        manager.setFocusState(b, FocusStateImpl.Active)
        manager.callbacks.add { cancelled++ }
        manager.cancelChanges()
        assertEquals(1, cancelled)
        assertNull(manager.getFocusState(b))
        assertEquals(FocusStateImpl.Inactive, b.focusState)

        library.withNewTransaction {
            with(library) { a.uncommittedFocusState = FocusStateImpl.Active }
            manager.setFocusState(a, FocusStateImpl.Active)
            manager.callbacks.add { cancelled++ }
            manager.commitChanges()
            library.withNewTransaction {} // drops the library's own pending state for a
        }
        assertEquals(FocusStateImpl.Active, a.focusState)
        assertEquals(1, cancelled)
        assertThrows(IllegalStateException::class.java) { manager.setFocusState(a, null) }
    }

    @Test
    fun viewIsLaidOutAtItsNode() {
        showNodes()
        val view = View(activity).apply { measure(View.MeasureSpec.makeMeasureSpec(7, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4, View.MeasureSpec.EXACTLY)) }
        ViewLayoutKt.placeChild(view, b.requireLayoutNode())
        val top = Math.round(30 * activity.resources.displayMetrics.density + 10 * activity.resources.displayMetrics.density)
        assertEquals(listOf(0, top, 7, top + 4), listOf(view.left, view.top, view.right, view.bottom))
    }

    @Test
    fun stateHolderRestoresAKeysValueWhenItComesBack() {
        var key by mutableStateOf("a")
        val restored = mutableListOf<Any?>()
        val saver = Saver<Int, Int>(save = { it }, restore = { it })
        activity.setContent {
            val holder = SaveableStateHolderKt.rememberSaveableStateHolder(currentComposer, 0)
            holder.renderContent(key) {
                val registry = SaveableRegistryKt.getLocalRegistry().current as SaveableRegistry
                val entry = remember { restored += registry.consumeRestored("n"); SaveableEntry(saver, registry, "n", key.length, arrayOf()) }
                assertEquals(key.length, entry.value)
            }
        }
        for (next in listOf("bb", "a")) {
            shadowOf(Looper.getMainLooper()).idle()
            key = next
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(null, null, 1), restored)
    }
}
