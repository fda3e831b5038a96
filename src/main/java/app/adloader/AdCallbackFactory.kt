/*
 * Builds the full-screen callback that links an SDK ad's show, click, failure and dismissal to the
 * caller's callbacks and to navigation. onAdShow receives 1 when the ad is shown and 0 when
 * showing fails. A failure or dismissal then calls the close callback and opens the target
 * activity, and a Splash activity is finished afterwards.
 */
package app.adloader

import android.app.Activity
import android.content.Intent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AdCallbackFactory {

    fun createShowCallback(
        adCache: AdCache,
        from: Activity,
        target: Class<*>?,
        appOpen: Boolean,
        show: (Int) -> Unit,
        click: () -> Unit,
        after: () -> Unit
    ): FullScreenContentCallback {
        // The arguments are reordered here, and after becomes onAdClose.
        return ShowCallback(adCache, appOpen, show, click, from, after, target)
    }

    private class ShowCallback(
        private val cache: AdCache,
        private val appOpen: Boolean,
        private val onAdShow: (Int) -> Unit,
        private val onAdClick: () -> Unit,
        private val activity: Activity,
        private val onAdClose: () -> Unit,
        private val target: Class<*>?
    ) : FullScreenContentCallback() {

        override fun onAdClicked() {
            super.onAdClicked()
            AdLogger.log("click ad[${cache.name}]")
            onAdClick()
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            super.onAdFailedToShowFullScreenContent(error)
            AdLogger.log("show ad[${cache.name}] failed")
            onAdShow(0)
            // The target opens as it would with no ad to show.
            target?.let { activity.startActivity(Intent(activity, it)) }
            // On failure a Splash activity is finished right away, even when there is no target.
            if (activity.localClassName.contains("Splash")) {
                onAdClose()
                activity.finish()
            } else {
                onAdClose()
            }
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            AdLogger.log("close ad:[${cache.name}]")
            onAdClose()
            target?.let {
                // The target starts without animation, and a Splash activity is finished after 50
                // ms on AdLoader.scope; with no target, nothing is started or finished.
                activity.startActivity(Intent(activity, it).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
                if (activity.localClassName.contains("Splash")) {
                    AdLoader.scope.launch {
                        delay(50)
                        activity.finish()
                    }
                }
            }
        }

        override fun onAdShowedFullScreenContent() {
            AdLogger.log("##### show ad[${cache.name}]")
            // App-open ads are left out of AdPolicy's shown count.
            if (!appOpen) AdPolicy.recordShown()
            onAdShow(1)
        }
    }
}
