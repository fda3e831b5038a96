package emoji.widget

import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmojiHelpersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun textViewHelperAddsItsFilterOnceAndRemovesItWhenDisabled() {
        val view = TextView(context)
        val caps = InputFilter.AllCaps()
        val helper = EmojiTextViewHelper(view, true)
        val wrapped = helper.wrapFilters(arrayOf(caps))
        assertSame(caps, wrapped[0])
        assertTrue(wrapped[1] is EmojiInputFilter)
        assertSame(wrapped, helper.wrapFilters(wrapped))
        view.filters = wrapped
        helper.setEnabled(false)
        assertArrayEquals(arrayOf(caps), view.filters)
        helper.setEnabled(true)
        assertEquals(2, view.filters.size)
        assertTrue(view.transformationMethod is EmojiTransformationMethod)
        // Without a configured EmojiCompat the init-aware helper leaves the filters alone.
        assertSame(wrapped, EmojiTextViewHelper(TextView(context), false).wrapFilters(wrapped))
        assertThrows(NullPointerException::class.java) { EmojiTextViewHelper(null, true) }
    }

    @Test
    fun editTextHelperWrapsKeyListenersAndConnectionsOnce() {
        val edit = EditText(context)
        val helper = EmojiEditTextHelper(edit, false)
        val keys = TextKeyListener.getInstance()
        val wrapped = helper.wrapKeyListener(keys)
        assertTrue(wrapped is EmojiKeyListener)
        assertEquals(keys.inputType, wrapped.inputType)
        assertSame(wrapped, helper.wrapKeyListener(wrapped))
        val digits = DigitsKeyListener.getInstance()
        assertSame(digits, helper.wrapKeyListener(digits))
        assertNull(helper.wrapKeyListener(null))
        val connection = helper.wrapInputConnection(BaseInputConnection(edit, true), EditorInfo())
        assertTrue(connection is EmojiInputConnection)
        assertSame(connection, helper.wrapInputConnection(connection, EditorInfo()))
        assertNull(helper.wrapInputConnection(null, EditorInfo()))
        edit.setText("typed")
        assertEquals("typed", edit.text.toString())
        assertThrows(NullPointerException::class.java) { EmojiEditTextHelper(null, false) }
    }
}
