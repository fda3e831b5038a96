package app.scaffold

import android.app.Activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import app.adloader.AdDefaults
import app.adloader.AdFailEventType
import app.adloader.AdLogger
import app.adloader.AdManager
import app.adloader.LoadType

import app.nativead.NativeAdHolder

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Helper to load an ad screen and show required ad placements.
 *
 * @param modifier Modifier for root container.
 * @param type The adType to load when autoLoad is true.
 * @param autoLoad When true, loads the specified adType once and starts a load timeout.
 * @param backInterstitial Passed on to showInterstitialAd: the back interstitial is shown (and refilled).
 * @param showNative Load a native ad once the content is shown.
 * @param onDismiss Callback invoked when the interstitial is clicked.
 * @param onResult Callback passed on to the interstitial request.
 * @param content Content builder that receives a loaded native ad.
 */
@Composable
fun loadAdScreen(
    modifier: Modifier = Modifier,
    type: LoadType = LoadType.INTER,
    autoLoad: Boolean = true,
    backInterstitial: Boolean = false,
    showNative: Boolean = false,
    onDismiss: () -> Unit = {},
    onResult: (Int) -> Unit = {},
    content: @Composable (NativeAdHolder?) -> Unit,
) {
    // Starts as the show-fail type, so nothing counts as finished until the flow emits the
    // load-fail type.
    val adFailState = AdManager.loadEventFlow.collectAsState(AdFailEventType.AdShowFailEventType)
    val scope = rememberCoroutineScope()
    val loaded = remember { mutableStateOf(false) }
    val contentShown = remember { mutableStateOf(false) }
    // Timeout in milliseconds, used both for the load delay and as the overlay's refresh interval.
    val loadTimeout = remember { mutableStateOf(AdDefaults.loadTimeout()) }
    var timeoutJob by remember { mutableStateOf<Job?>(null) }

    LaunchedEffect(Unit) {
        if (autoLoad) {
            AdManager.requestLoad(type)
            // Marks loading as finished once the timeout has elapsed
            timeoutJob = scope.launch {
                delay(loadTimeout.value.toLong())
                AdManager.trackAdError(AdFailEventType.AdLoadFailEventType)
            }
        }
    }

    // Reaching the load-fail state, or not auto-loading at all, counts as loading finished and
    // lets the interstitial step run.
    if (adFailState.value == AdFailEventType.AdLoadFailEventType || !autoLoad) {
        loaded.value = true
        timeoutJob?.cancel()
    }
    // Throws ClassCastException if the composition's context is not an Activity.
    val activity = LocalContext.current as Activity
    val nativeAd = remember { mutableStateOf<NativeAdHolder?>(null) }
    if (showNative && contentShown.value) {
        AdLogger.log("loadAdScreen showNative:$showNative, showContent:${contentShown.value}, adState:${nativeAd.value}")
        // Re-runs whenever the held ad or the fail state changes, but fetches a native ad only
        // once the load-fail state is reached and none is held yet.
        LaunchedEffect(nativeAd.value, adFailState.value) {
            if (nativeAd.value == null && adFailState.value == AdFailEventType.AdLoadFailEventType) {
                nativeAd.value = AdManager.getNativeAd(false)
            }
        }
        LaunchedEffect(Unit) {
            if (nativeAd.value == null) {
                AdManager.requestLoad(LoadType.NATIVE)
            }
        }
    }
    LaunchedEffect(loaded.value) {
        if (loaded.value) {
            // The trailing lambda reveals the content, which also enables the native-ad branch
            // above.
            AdManager.showInterstitialAd(activity, target = null, backInterstitial = backInterstitial, show = onResult, click = onDismiss) {
                contentShown.value = true
            }
        }
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        if (contentShown.value) {
            content.invoke(nativeAd.value)
        } else {
            // Shown until the content appears; the fill completes once loading has finished.
            ConnectionOverlay(
                modifier = Modifier.align(Alignment.Center),
                text = "Loading...",
                timeoutMillis = loadTimeout.value,
                isFinished = loaded.value,
            )
        }
    }
}
