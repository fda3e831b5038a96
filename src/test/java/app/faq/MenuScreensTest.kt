/*
 * Exercises the menu-area Compose screens under Robolectric through the shared show helper, which
 * puts each screen in a plain activity that the empty compose rule then finds. The menu test taps
 * rows and reads the started intents from the activity's shadow, or collects the routes passed to
 * onNavigation. The Proxy Apps test fakes installed packages in the shadow package manager,
 * initialises Settings, and reads the stored disallowed set back after each back press. The other
 * tests each check one behaviour: a missing Play Store, an expanding FAQ card, and the policy text
 * with its back handling.
 */
package app.faq

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ContextWrapper
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.proxy.ProxyAppsScreen
import app.proxy.ProxyAppsViewModel
import app.scaffold.show
import app.settings.Settings
import app.util.AppIntents
import com.dalvalia.network.securevpn.app.component.Routes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import menu.PrivacyScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuScreensTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun menuRowsStartTheirIntentsOrPassTheirRoutes() {
        val routes = ArrayList<Routes.Menu>()
        var backs = 0
        // Routes and back presses are only recorded, so the test sees which callback each row uses
        // without any real navigation taking place.
        val activity = show { MenuScreen(onNavigation = { routes.add(it) }, onBack = { backs++ }) }
        fun tap(label: String) {
            // Rows can sit below the fold, so each is scrolled into view before the click, and
            // waitForIdle lets the click's effects land before the next check.
            rule.onNodeWithText(label).performScrollTo().performClick()
            rule.waitForIdle()
        }
        tap("Rate Us")
        // nextStartedActivity takes the latest intent off the shadow's queue, so each read after a
        // tap sees only that tap's intent.
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("com.android.vending", rate.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", rate.dataString)
        tap("Tell Your Friends")
        // The started intent carries the actual send intent in its EXTRA_INTENT extra, so the
        // action is checked on the inner one; the !! fails the test if that extra is missing.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        tap("Feedback")
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // Only the part before the first '&' is compared, so any further query parameters of the
        // mailto data go unchecked.
        assertEquals("mailto:feedback@example.com?subject=Feedback for Secure VPN", mail.dataString!!.substringBefore("&"))
        // Each of the three intent rows also calls onBack once, which is how the count reaches 3.
        assertEquals(3, backs)
        tap("FAQ's")
        tap("Proxy Apps")
        tap("Privacy Policy")
        // The navigation rows start no activity themselves; they only hand over their route, and
        // the list keeps the tap order.
        assertEquals(listOf(Routes.Menu.Faqs, Routes.Menu.ProxyApps, Routes.Menu.Privacy), routes)
    }

    @Test fun playStoreMissingShowsAToastAndReturnsFalse() {
        // A context whose startActivity always throws ActivityNotFoundException acts as a device
        // with no store app, which drives openInPlayStore into its failure branch.
        val noStore = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun startActivity(intent: Intent) = throw ActivityNotFoundException()
        }
        assertFalse(AppIntents.openInPlayStore(noStore))
        assertEquals("Error! Couldn't find Google Play on this device.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test fun faqCardOpensAndCloses() {
        var backs = 0
        show { FaqScreenKt.FaqTopBar(null, { backs++ }, androidx.compose.runtime.currentComposer, 0, 1) }
        rule.onNodeWithText("FAQ's").assertExists()
        // The first FAQ item is used: its content is absent until its headline is tapped, present
        // after, and gone again after a second tap, so one headline toggles its own card.
        val item = FaqData.INSTANCE.getItems()[0] as FaqData.Item
        rule.onAllNodesWithText(item.getContent()).assertCountEquals(0)
        rule.onNodeWithText(item.getHeadline()).performClick()
        rule.onNodeWithText(item.getContent()).assertExists()
        rule.onNodeWithText(item.getHeadline()).performClick()
        rule.onAllNodesWithText(item.getContent()).assertCountEquals(0)
    }

    @Test fun proxyAppsToggleIsSavedAndShownAgain() {
        val app = RuntimeEnvironment.getApplication()
        // Three packages: one with a plain label, one whose label is its dotted package name, and
        // this app itself; only Notes is expected in the list.
        install(app, "com.example.notes", "Notes")
        install(app, "com.example.dotted", "com.example.dotted")
        install(app, app.packageName, "Self")
        // Settings has to be initialised before saved() reads DisallowedApps and before the view
        // model is built.
        Settings.init(app)
        // Blocks the test thread until the stored flow emits its first value, and returns that
        // value.
        fun saved() = runBlocking { Settings.DisallowedApps.flow.first() }

        val activity = show { ProxyAppsScreen(viewModel = ProxyAppsViewModel(app), onBack = {}) }
        waitForNotes()
        // Labels with a dot and this app itself are not listed
        rule.onAllNodesWithText("com.example.dotted").assertCountEquals(0)
        rule.onAllNodesWithText("Self").assertCountEquals(0)
        // Tapping Notes takes it out of the proxied set; the back press is what the test waits on
        // before reading what was stored.
        rule.onNodeWithText("Notes").performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
        // The stored set holds package names, not labels, so Notes appears as com.example.notes.
        assertEquals(setOf("com.example.notes"), saved())

        // Shown again: with an app left out, "Proxy all apps" is off, so a tap clears the list
        activity.setContent { ProxyAppsScreen(viewModel = ProxyAppsViewModel(app), onBack = {}) }
        waitForNotes()
        rule.onNodeWithText("Proxy all apps").performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
        // After the Proxy all apps tap and back, the stored set is empty, so no package is left
        // out.
        assertEquals(emptySet<String>(), saved())
    }

    @Test fun privacyShowsThePolicyAndGoesBack() {
        var backs = 0
        val activity = show { PrivacyScreen(onBack = { backs++ }) }
        rule.onNodeWithText("Privacy Policy").assertExists()
        // The body is matched against the whole privacy_policy string resource, so the full text
        // has to sit in one node.
        rule.onNodeWithText(activity.getString(com.dalvalia.network.securevpn.R.string.privacy_policy)).assertExists()
        activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
        // One back press through the dispatcher reaches onBack exactly once.
        assertEquals(1, backs)
    }

    // The apps are listed off the main thread
    private fun waitForNotes() = rule.waitUntil(5000) { rule.onAllNodesWithText("Notes").fetchSemanticsNodes().isNotEmpty() }

    /**
     * Registers a package with a non-localized label and gives it an activity with a MAIN/LAUNCHER
     * filter, so the package shows up when launchable apps are queried from the package manager.
     */
    private fun install(app: Application, pkg: String, label: String) {
        val pm = shadowOf(app.packageManager)
        val info = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }
}
