package touch

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.internal.EventBinding
import layout.BaseConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import widget.ViewComponent

@RunWith(RobolectricTestRunner::class)
class TouchAndLayoutTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun touchReachesTheEarlierListenerAndIsLoggedOnRelease() {
        val root = FrameLayout(context)
        val host = View(context).also(root::addView)
        val seen = mutableListOf<Int>()
        host.setOnTouchListener { _, event -> seen += event.action; true }
        val logged = mutableListOf<Runnable>()
        FacebookSdk.setExecutor { logged += it }
        val mapping = EventBinding("Connect tapped", EventBinding.MappingMethod.MANUAL, EventBinding.ActionType.CLICK,
            "1.0", emptyList(), emptyList(), "", "", "MainActivity")
        host.setOnTouchListener(TouchListenerFactory.createListener(mapping, root, host))
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            assertTrue(host.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0)))
            assertEquals(if (action == MotionEvent.ACTION_UP) 1 else 0, logged.size)
        }
        assertEquals(listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP), seen)
        assertNull(TouchListenerFactory.createListener(null, root, host))
    }

    @Test
    fun baseLayoutSubclassLaysOutItsChildren() {
        class Card(context: android.content.Context) : BaseConstraintLayout(context)
        val card = Card(context)
        val child = View(context).also(card::addView)
        card.measure(View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY))
        card.layout(0, 0, 50, 20)
        assertTrue(card is ViewComponent)
        assertEquals(listOf(50, 20), listOf(card.width, card.height))
        assertEquals(card, child.parent)
    }
}
