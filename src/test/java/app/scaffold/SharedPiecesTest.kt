/*
 * Checks the shared Compose pieces: DefaultScaffold's title, body and back handling, the click and
 * content of DefaultCard, BlurBox and BlurDialog, and the painters flagForCountryCode returns.
 * Each test hands its content to show, which builds a plain ComponentActivity through
 * Robolectric's setup and sets the content there. The empty compose rule then finds that
 * composition, and the painters are captured from inside it so their intrinsic sizes can be
 * compared afterwards.
 */
package app.scaffold

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.performClick
import app.util.DimensionUtils
import app.util.flagForCountryCode
import com.dalvalia.network.securevpn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Shows content in a plain activity; the rule finds it there. */
fun show(content: @Composable () -> Unit): ComponentActivity =
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply { setContent(content = content) }

@RunWith(RobolectricTestRunner::class)
class SharedPiecesTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun frameBackRunsOnBackOnlyWhileEnabled() {
        var backs = 0
        // The back press goes through the activity's dispatcher, so it reaches onBack only through
        // a handler the scaffold registers.
        val activity = show { DefaultScaffold(title = "Frame", onBack = { backs++ }) { Text("body") } }
        rule.onNodeWithText("Frame").assertExists()
        rule.onNodeWithText("body").assertExists()
        activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
        assertEquals(1, backs)

        var disabledBacks = 0
        // A second activity, with backEnabled false; its back press must not reach onBack at all.
        val disabled = show { DefaultScaffold(title = "Off", onBack = { disabledBacks++ }, backEnabled = false) { Text("b") } }
        // Lets the new composition settle, so its back-handler setting is in place before the
        // press.
        rule.waitForIdle()
        disabled.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
        assertEquals(0, disabledBacks)
    }

    @Test fun publicSurfacesShowTheirContent() {
        var clicks = 0
        show {
            DefaultCard(onClick = { clicks++ }) { Text("button") }
            BlurBox(Modifier.testTag("box")) { Text("box") }
            BlurDialog { Text("dialog") }
        }
        rule.onNodeWithText("button").performClick()
        assertEquals(1, clicks)
        rule.onNodeWithText("box").assertExists()
        // the caller's modifier is the box's alone, not its backdrop's too
        rule.onAllNodesWithTag("box").assertCountEquals(1)
        rule.onNodeWithText("dialog").assertExists()
    }

    @Test fun flagPainterForKnownAndUnknownCodes() {
        val painters = HashMap<String, Painter>()
        show {
            // Upper-case, lower-case and a second known code should all give a flag drawable; the
            // lower-case call checks that letter case does not matter.
            painters["US"] = flagForCountryCode("US")
            painters["us"] = flagForCountryCode("us")
            painters["GB"] = flagForCountryCode("GB")
            painters["flag"] = painterResource(R.drawable.flag_us)
            // An unknown code and null both fall back to the placeholder painter.
            painters["xx"] = flagForCountryCode("xx")
            painters["null"] = flagForCountryCode(null)
        }
        // The map is filled during composition, so the test waits for it before reading any
        // painter.
        rule.waitForIdle()
        // Painters are compared by intrinsic size, with the US flag resource as the reference that
        // every known code must match.
        val flagSize = painters.getValue("flag").intrinsicSize
        assertEquals(flagSize, painters.getValue("US").intrinsicSize)
        assertEquals(flagSize, painters.getValue("us").intrinsicSize)
        assertEquals(flagSize, painters.getValue("GB").intrinsicSize)
        // The placeholder is drawn on a 100 x 70 dp canvas
        val placeholder = Size(DimensionUtils.dpToPx(100).toFloat(), DimensionUtils.dpToPx(70).toFloat())
        // Keeps the test meaningful: if the flag had the placeholder's size, the checks could not
        // tell a flag from the fallback. At density 2, for example, the placeholder is 200 x 140
        // px.
        assertNotEquals(flagSize, placeholder)
        assertEquals(placeholder, painters.getValue("xx").intrinsicSize)
        assertEquals(placeholder, painters.getValue("null").intrinsicSize)
    }
}
