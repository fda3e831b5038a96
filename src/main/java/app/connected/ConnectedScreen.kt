package app.connected

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.adloader.AdEventType
import app.adloader.AdLogger
import app.adloader.AdManager
import app.adloader.AdTracker
import app.adloader.LoadType

import app.scaffold.DefaultCard
import app.scaffold.loadAdScreen
import app.scaffold.DefaultScaffold

import com.dalvalia.network.securevpn.R
import com.dalvalia.network.securevpn.app.component.Routes

import app.theme.HorizontalSpacer
import app.theme.TextPrimary

/**
 * The Connection success screen: the ad host with the Speed Test and Location Check cards. Back
 * asks for the home ad only until an ad result has been counted.
 */
@Composable
fun ConnectedScreen(
    modifier: Modifier = Modifier,
    onNavigation: (Routes) -> Unit,
    onBack: (Boolean) -> Unit
) {
    // Never written in this file, so a native ad is requested whenever showNative allows it.
    val backFlag = remember { mutableStateOf(false) }
    // This counts ad results reported through onAdResult. It starts at 0, so handleBack passes
    // true to onBack until the first result arrives.
    val adResultCount = remember { mutableStateOf(0) }
    // The pulse flag is read only when the state is first created. Later passes keep that first
    // value.
    val speedTestPulse = remember { mutableStateOf(AdTracker.getBoolean(AdTracker.Keys.speedTestPulse, false)) }
    LaunchedEffect(Unit) {
        AdTracker.logEvent(AdTracker.Events.connectedShown, "")
    }
    val contentShown = remember { mutableStateOf(true) }
    val showAdEvent = AdEventType.AdImpressionEventType
    // Once a click event arrives, reset the ad event and report the click
    if (readAdEvent(AdManager.adFlow.collectAsState(showAdEvent)) == AdEventType.AdClickEventType) {
        // This passes the impression type, the same value the collection above starts from. The
        // click check then stops matching until another click is emitted.
        AdManager.trackAdClick(showAdEvent)
        AdTracker.logEvent(AdTracker.Events.adClicked, AdTracker.Scenes.connected)
    }
    // The state is rebuilt whenever shouldShowNative() gives a different result. The stored value
    // comes from a second call.
    val showNative = remember(AdTracker.shouldShowNative()) { mutableStateOf(AdTracker.shouldShowNative()) }
    AdLogger.log("need show Natived:" + readNativeFlag(showNative))
    LaunchedEffect(Unit) {
        AdTracker.setScene(AdTracker.Scenes.connected)
    }
    // Rebuilt only when onBack changes; adResultCount itself is created once.
    val onBackClick = remember(onBack) { { handleBack(onBack, adResultCount) } }
    DefaultScaffold(modifier, "Connected", onBackClick) {
        // A native ad is requested only while showNative is true and backFlag is false.
        val showNativeAd = isNativeFlagSet(showNative) && !isBackFlagSet(backFlag)
        // Built once, capturing adResultCount, so the count it raises is the one handleBack reads.
        val onAdResult = remember {
            { result: Int ->
                AdTracker.logEvent(AdTracker.Events.adResult, result)
                setBackCount(adResultCount, getBackCountValue(adResultCount) + 1)
            }
        }
        loadAdScreen(
            type = LoadType.INTER,
            autoLoad = false,
            showNative = showNativeAd,
            onDismiss = { AdTracker.logEvent(AdTracker.Events.adShown, AdTracker.Scenes.inter) },
            onResult = onAdResult
        ) { holder ->
            ConnectionActionsContent(onNavigation, showNative, speedTestPulse).content(holder)
        }
    }
}

fun readBackFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun readAdEvent(state: State<AdEventType>): AdEventType {
    return state.value
}

fun readNativeFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

// Back may still show an ad only while no ad result has been counted
fun handleBack(onBack: (Boolean) -> Unit, adResultCount: MutableState<Int>) {
    // In this file the count only rises, through onAdResult, so once this is false it stays false.
    onBack(getBackCount(adResultCount) < 1)
}

fun getBackCount(state: MutableState<Int>): Int {
    return state.value
}

fun setBackCountValue(state: MutableState<Int>, value: Int) {
    state.value = value
}

fun readSpeedTestPulse(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * A card with an icon, a label and an arrow. While visible is true it pulses and shows its badge;
 * visible and onClick may be left out.
 */
@Composable
fun ConnectionCard(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    icon: Int,
    label: String,
    onClick: () -> Unit = { noOp() }
) {
    // The scale starts at 1.0, full size. It is written only while visible is true, so on a pass
    // with visible false it keeps its last value.
    val scale = remember { mutableFloatStateOf(1.0f) }
    if (visible) {
        val infiniteTransition = rememberInfiniteTransition("infinite transition")
        // The card pulses between 1.0 and 0.94, a shrink of 6%, 900 ms per leg. Reverse makes it
        // run back up instead of restarting from 1.0.
        val scaleAnim = infiniteTransition.animateFloat(
            1.0f,
            0.94f,
            infiniteRepeatable(tween(900), RepeatMode.Reverse),
            "scale"
        )
        setScale(scale, readScale(scaleAnim))
    }
    val cardModifier = modifier.fillMaxWidth().heightIn(min = 55.dp)
    // This is built once and reads the scale state each time it runs instead of holding a number.
    // New animation values therefore reach the layer without rebuilding this block.
    val layerBlock = remember { { layer: GraphicsLayerScope -> applyScale(scale, layer) } }
    DefaultCard(cardModifier.graphicsLayer(layerBlock), onClick) {
        Row(
            modifier = Modifier.fillMaxWidth().heightIn(min = 55.dp).padding(18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(icon), null, Modifier.size(48.dp))
            HorizontalSpacer(10)
            Text(label, Modifier.weight(1.0f), color = TextPrimary, fontSize = 20.sp)
            Image(painterResource(R.drawable.ic_arrow), null)
        }
        // This gets the same visible value that starts the pulse, so the badge follows it.
        AnimatedVisibility(visible, Modifier.align(Alignment.TopEnd).offset(x = (-10).dp)) {
            Image(painterResource(R.drawable.ic_card_badge), null)
        }
    }
}

fun noOp() {
}

fun getScale(scale: MutableFloatState): Float {
    return scale.floatValue
}

fun setScale(scale: MutableFloatState, value: Float) {
    scale.floatValue = value
}

fun readScale(state: State<Float>): Float {
    return state.value
}

fun applyScale(scale: MutableFloatState, graphicsLayer: GraphicsLayerScope) {
    graphicsLayer.scaleX = getScale(scale)
    graphicsLayer.scaleY = getScale(scale)
    graphicsLayer.transformOrigin = TransformOrigin.Center
}

fun isBackFlagSet(state: MutableState<Boolean>): Boolean {
    return readBackFlag(state)
}

fun isNativeFlagSet(state: MutableState<Boolean>): Boolean {
    return readNativeFlag(state)
}

fun getBackCountValue(state: MutableState<Int>): Int {
    return getBackCount(state)
}

fun setBackCount(state: MutableState<Int>, value: Int) {
    setBackCountValue(state, value)
}

fun isSpeedTestPulseSet(state: MutableState<Boolean>): Boolean {
    return readSpeedTestPulse(state)
}
