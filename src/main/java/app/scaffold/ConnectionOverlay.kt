/*
 * Shows a modal loading dialog while an ad load is attempted. ConnectionDialog requests the load,
 * starts a timeout coroutine and watches AdManager.loadEventFlow, then passes its timeout and
 * finished flag to ConnectionOverlay. ConnectionOverlay fills a loading icon upward, animating
 * over that timeout and jumping to full when the flag turns true. The dialog closes only when the
 * flow reports AdLoadFailEventType.
 */
package app.scaffold

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.dalvalia.network.securevpn.R
import app.adloader.AdFailEventType
import app.adloader.AdLogger
import app.adloader.AdLogic
import app.adloader.AdManager
import app.adloader.LoadType
import app.home2.drawWithLayer

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.random.Random

@Composable
fun ConnectionOverlay(
    modifier: Modifier = Modifier,
    text:  String = "Disconnecting",
    timeoutMillis:  Int = 5000,
    isFinished: Boolean = false){

    // Holds how much of the fill image is hidden: 1 hides all of it and 0 hides none. The clear
    // rectangle starts at height*(value-1), so at 0.1 on a 58 dp icon it spans -52.2 dp to 5.8 dp,
    // leaving the lower 90% visible.
    val progressOffset = remember { Animatable(1f) }

    LaunchedEffect(Unit) {
        // Stops at 0.1 rather than 0, so the icon never looks complete from time alone; only
        // isFinished fills the last 10%.
        progressOffset.animateTo(0.1f,
            animationSpec = tween(durationMillis = timeoutMillis, easing = EaseOutCubic))
    }

    // Keyed on isFinished, so this reruns whenever the flag changes. snapTo interrupts the running
    // animateTo, so the icon fills at once.
    LaunchedEffect(isFinished) {
        if(isFinished){
            progressOffset.snapTo(0f)
        }
    }

    BlurBox(
        modifier
            .sizeIn(maxWidth = 120.dp)
            .aspectRatio(1f),
        5.dp
    ){
        Column(modifier=Modifier
            .fillMaxSize()
        , verticalArrangement= Arrangement.Center,
            horizontalAlignment= Alignment.CenterHorizontally
            ){
            Box(modifier=Modifier
                , contentAlignment= Alignment.Center){
                Image(
                    painter = painterResource(R.drawable.loading_base),
                    contentDescription = null,
                    modifier = Modifier.size(58.dp))
                Image(
                    painter = painterResource(R.drawable.loading_fill),
                    contentDescription = null,
                    modifier = Modifier
                        .size(58.dp)
                        .drawWithLayer {
                            // Draws the fill image first, then erases the rectangle above the
                            // progress line with BlendMode.Clear.
                            drawContent()
                            // Covers the upper part of the image down to the current progress
                            drawRect(
                                color = Color.Transparent,
                                topLeft = Offset(0f, size.height * (progressOffset.value - 1f)),
                                size = size,
                                blendMode = BlendMode.Clear
                            )
                        })
            }
            Spacer(modifier=Modifier.height(5.dp))
            StrokedText(Modifier,
                text,
                TextStyle(color = Color(0xFF1F7FF8), fontSize = 14.sp),
                Color(0xFF62A3F5))
        }

    }

}

/**
 * The default nativeType is evaluated at each call that omits it, so it follows the current
 * AdLogic setting.
 */
@Composable
fun ConnectionDialog(
    modifier: Modifier = Modifier,
    titleText:  String = "Disconnecting",
    fast:  Boolean = true,
    nativeType: LoadType= if(!AdLogic.showCombinedNativeOnFailLoad()) LoadType.NATIVE else  LoadType.INTER_NATIVE,
    onClose: () -> Unit
) {

    // The initial value is AdShowFailEventType, so the closing effect below does nothing until
    // AdLoadFailEventType is actually emitted.
    val loadState by AdManager.loadEventFlow.collectAsState(AdFailEventType.AdShowFailEventType)
    val scope = rememberCoroutineScope()
    val job= remember { mutableStateOf<Job?>(null) }
    // Remembered so recomposition keeps one timeout; the non-fast path picks 900 to 1099 ms, since
    // the upper bound of nextLong is exclusive.
    val timeout= remember { mutableStateOf(
        if(fast)
                AdLogic.getTimeoutForFastDialog()
        else Random.nextLong(900L, 1100L)) }
    val loadFinished =remember {  mutableStateOf(false) }

    LaunchedEffect(Unit) {
        AdManager.trackAdError(AdFailEventType.AdShowFailEventType)
        if(fast){
            // A load is only requested in fast mode; otherwise the dialog just waits out the short
            // random timeout.
            AdManager.requestLoad(nativeType)
        }
        // Gives up waiting for the ad once the timeout has passed
        job.value= scope.launch {
            delay(timeout.value)
            AdLogger.log("load ads  timeout")
            // Makes the overlay show a full icon, but closing still depends on loadState reaching
            // AdLoadFailEventType.
            loadFinished.value=true
            AdManager.trackAdError(AdFailEventType.AdLoadFailEventType)
        }
    }
            // Back press and outside taps are off, so the dialog only closes once
            // AdLoadFailEventType (the round finished) is seen.
            Dialog(onDismissRequest = onClose,
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
                run{
                    ConnectionOverlay(
                        modifier =modifier,
                        text = titleText,
                        timeoutMillis =timeout.value.toInt(),
                        isFinished= loadFinished.value)
                }
            }
        // Runs once per change of state, not on every recomposition.
        LaunchedEffect(loadState) {
            if(loadState== AdFailEventType.AdLoadFailEventType){
                loadFinished.value=true
                // Cancels the pending timeout so it cannot later set the flag or track a load
                // error after the dialog has closed.
                job.value?.cancel()
                onClose()
            }
        }

}
