/*
 * Unit tests for small view and Compose helpers: the emoji TextView and EditText helpers, the
 * touch listener that logs codeless events, a BaseConstraintLayout subclass, the focus tree
 * comparator and transaction manager, placing a view at a layout node, and the saveable state
 * holder. The file-level suppression lets the tests reach internal Compose members such as focus
 * states and node owners. The focus and layout tests share showNodes, which composes three
 * FocusTargetNode instances through NodeOf, so the test holds the very nodes Compose attaches, and
 * then idles the looper until they are laid out.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package emoji.widget

import android.os.Looper
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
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
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.internal.EventBinding
import focus.FocusTransactionManager
import focus.FocusTreeComparator
import layout.BaseConstraintLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import touch.TouchListenerFactory
import widget.ViewComponent

/** Puts a given node into the modifier chain, so a test can reach it once it is attached. */
private class NodeOf<N : Modifier.Node>(val node: N) : ModifierNodeElement<N>() {
    /**
     * Returns the node it was given rather than a new one, so the node the test holds is the one
     * that gets attached.
     */
    override fun create() = node
    override fun update(node: N) {}
    /**
     * Identity hash and identity equality make an element equal only to one wrapping the same
     * node, so recomposition treats it as unchanged.
     */
    override fun hashCode() = System.identityHashCode(node)
    override fun equals(other: Any?) = other is NodeOf<*> && other.node === node
}

@RunWith(RobolectricTestRunner::class)
class ViewHelpersTest {
    /**
     * One activity per test instance; showNodes sets its content.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val a = FocusTargetNode()
    private val b = FocusTargetNode()
    private val inner = FocusTargetNode()

    private fun showNodes() {
        activity.setContent {
            Column {
                // The 30 dp spacer puts a at 30 dp and b at 40 dp from the top, which
                // viewIsLaidOutAtItsNode relies on.
                Spacer(Modifier.height(30.dp))
                Box(Modifier.size(10.dp).then(NodeOf(a)))
                // inner sits inside b, which gives the nested pair the comparator has to reject.
                Box(Modifier.size(10.dp).then(NodeOf(b))) { Box(Modifier.size(5.dp).then(NodeOf(inner))) }
            }
        }
        // Runs composition and layout, so the nodes are attached before they are used.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun textViewHelperAddsItsFilterOnceAndRemovesItWhenDisabled() {
        val view = TextView(activity)
        val caps = InputFilter.AllCaps()
        val helper = EmojiTextViewHelper(view, true)
        // The emoji filter is appended after the existing filters, so caps stays first.
        val wrapped = helper.wrapFilters(arrayOf(caps))
        assertTrue(wrapped[0] === caps && wrapped[1] is EmojiInputFilter)
        // An array that already holds the emoji filter comes back as the same array, so wrapping
        // again adds nothing.
        assertSame(wrapped, helper.wrapFilters(wrapped))
        view.filters = wrapped
        // Disabling strips the emoji filter from the view's filters; enabling puts it back and
        // sets the emoji transformation method.
        helper.setEnabled(false)
        assertArrayEquals(arrayOf(caps), view.filters)
        helper.setEnabled(true)
        assertTrue(view.filters.size == 2 && view.transformationMethod is EmojiTransformationMethod)
        // Without a configured EmojiCompat the init-aware helper leaves the filters alone.
        assertSame(wrapped, EmojiTextViewHelper(TextView(activity), false).wrapFilters(wrapped))
        // A null view is rejected at construction.
        assertThrows(NullPointerException::class.java) { EmojiTextViewHelper(null, true) }
    }

    @Test
    fun editTextHelperWrapsKeyListenersAndConnectionsOnce() {
        val edit = EditText(activity)
        val helper = EmojiEditTextHelper(edit, false)
        val wrapped = helper.wrapKeyListener(TextKeyListener.getInstance())
        assertTrue(wrapped is EmojiKeyListener)
        // Wrapping is idempotent: an already wrapped listener comes back unchanged.
        assertSame(wrapped, helper.wrapKeyListener(wrapped))
        val digits = DigitsKeyListener.getInstance()
        // DigitsKeyListener is left unwrapped, and null passes through as null.
        assertSame(digits, helper.wrapKeyListener(digits))
        assertNull(helper.wrapKeyListener(null))
        val connection = helper.wrapInputConnection(BaseInputConnection(edit, true), EditorInfo())
        assertTrue(connection is EmojiInputConnection)
        // An input connection is wrapped only once in the same way, and null stays null.
        assertSame(connection, helper.wrapInputConnection(connection, EditorInfo()))
        assertNull(helper.wrapInputConnection(null, EditorInfo()))
        assertThrows(NullPointerException::class.java) { EmojiEditTextHelper(null, false) }
    }

    @Test
    fun touchReachesTheEarlierListenerAndIsLoggedOnRelease() {
        val root = FrameLayout(activity)
        val host = View(activity).also(root::addView)
        val seen = mutableListOf<Int>()
        host.setOnTouchListener { _, event -> seen += event.action; true }
        val logged = mutableListOf<Runnable>()
        // The SDK executor only collects the submitted tasks, so logged counts the log tasks
        // without running them.
        FacebookSdk.setExecutor { logged += it }
        val mapping = EventBinding("Connect tapped", EventBinding.MappingMethod.MANUAL, EventBinding.ActionType.CLICK,
            "1.0", emptyList(), emptyList(), "", "", "MainActivity")
        // The new listener replaces the one set above but still forwards every event to it.
        host.setOnTouchListener(TouchListenerFactory.createListener(mapping, root, host))
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The earlier listener returns true, so dispatch reports each event as handled.
            assertTrue(host.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0)))
            assertEquals(action, seen.last())
            // DOWN submits no log task and UP submits one, so the count is 0 and then 1.
            assertEquals(if (action == MotionEvent.ACTION_UP) 1 else 0, logged.size)
        }
        // Without a mapping the factory gives no listener.
        assertNull(TouchListenerFactory.createListener(null, root, host))
    }

    @Test
    fun baseLayoutSubclassLaysOutItsChildren() {
        // A local subclass, so the test uses the base class as a subclassing view would.
        class Card : BaseConstraintLayout(activity)
        val card = Card()
        card.addView(View(activity), androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(10, 5))
        card.measure(makeMeasureSpec(50, EXACTLY), makeMeasureSpec(20, EXACTLY))
        card.layout(0, 0, 50, 20)
        // The card takes its exact 50 px width, and the child takes the 10 px from its layout
        // params.
        assertTrue(card is ViewComponent && card.width == 50 && card.getChildAt(0).width == 10)
    }

    @Test
    fun comparatorOrdersByPlaceAndRejectsNestedTargets() {
        val detached = FocusTargetNode()
        showNodes()
        val c = FocusTreeComparator.INSTANCE
        // a lies above b, so a sorts first (-1) and the reverse gives 1; an attached node sorts
        // before a detached one, and two detached nodes compare equal.
        assertEquals(listOf(-1, 1, -1, 0), listOf(c.compare(a, b), c.compare(b, a), c.compare(a, detached), c.compare(detached, FocusTargetNode())))
        // b contains inner, and comparing nested focus targets throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { c.compare(b, inner) }
    }

    @Test
    fun transactionCommitsNodesAndCancelRunsCallbacks() {
        showNodes()
        // The library's own transaction manager, reached through the owner of the attached node a.
        val library = a.requireOwner().focusOwner.focusTransactionManager
        val manager = FocusTransactionManager()
        var cancelled = 0
        // A pending Active state for b is recorded and a callback added; cancelChanges runs the
        // callback once, drops the pending state and leaves b's committed state Inactive.
        manager.markDirty()
        manager.setFocusState(b, FocusStateImpl.Active)
        manager.callbacks.add { cancelled++ }
        manager.cancelChanges()
        assertEquals(1, cancelled)
        assertNull(manager.getFocusState(b))
        assertEquals(FocusStateImpl.Inactive, b.focusState)

        library.withNewTransaction {
            // The library's transaction also gets an uncommitted Active for a, so inside it both
            // managers agree on a's state.
            with(library) { a.uncommittedFocusState = FocusStateImpl.Active }
            manager.setFocusState(a, FocusStateImpl.Active)
            manager.callbacks.add { cancelled++ }
            // Commit writes a's state and, unlike cancel, runs no callbacks, so cancelled stays 1.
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
        val view = View(activity).apply { measure(makeMeasureSpec(7, EXACTLY), makeMeasureSpec(4, EXACTLY)) }
        // The view keeps its measured 7 x 4 px and is placed at b's position.
        ViewLayoutKt.placeChild(view, b.requireLayoutNode())
        // a's 30 dp spacer plus a's own 10 dp box put b at 40 dp; at density 1.5 that is 60 px, so
        // the view spans 0, 60, 7 and 64.
        val top = Math.round(40 * activity.resources.displayMetrics.density)
        assertEquals(listOf(0, top, 7, top + 4), listOf(view.left, view.top, view.right, view.bottom))
    }

    @Test
    fun stateHolderRestoresAKeysValueWhenItComesBack() {
        // The holder is keyed by this state, so changing it swaps which key's content is shown.
        var key by mutableStateOf("a")
        val restored = mutableListOf<Any?>()
        val saver = Saver<Int, Int>(save = { it }, restore = { it })
        activity.setContent {
            val holder = SaveableStateHolderKt.rememberSaveableStateHolder(currentComposer, 0)
            holder.renderContent(key) {
                val registry = SaveableRegistryKt.getLocalRegistry().current as SaveableRegistry
                // remember runs only when a key's content is new, so each fresh composition
                // records what the registry restored for "n" and builds an entry that starts at
                // key.length.
                val entry = remember { restored += registry.consumeRestored("n"); SaveableEntry(saver, registry, "n", key.length, arrayOf()) }
                assertEquals(key.length, entry.value)
            }
        }
        // The content goes from a to bb and back to a; each change composes the new key's content.
        for (next in listOf("bb", "a")) {
            shadowOf(Looper.getMainLooper()).idle()
            key = next
        }
        shadowOf(Looper.getMainLooper()).idle()
        // a and bb start with nothing restored; coming back to a restores the 1 saved for it, so
        // the entry keeps a's value instead of a fresh default.
        assertEquals(listOf(null, null, 1), restored)
    }
}
