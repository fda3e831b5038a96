/*
 * Shows the splash screen and hands off to an app-open ad once StartupViewModel's screenState
 * reaches Idle. SplashScreen collects that state and keys a LaunchedEffect on it. A separate 9.5 s
 * linear Animatable moves a mask over the bottom hint. The mask is drawn through drawWithLayer,
 * which wraps the hint's drawing in an offscreen canvas layer. ScreenContent is pushed down by a
 * fifth of the measured height.
 */
@file:JvmName("HomeScreenKt")

package app.home2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import android.app.Activity
import android.content.Context
import android.graphics.Canvas

import app.adloader.AdManager
import app.adloader.AdTracker
import app.theme.VerticalSpacer

import com.dalvalia.network.securevpn.R
import com.dalvalia.network.securevpn.app.MainActivity

import app.util.DimensionUtils

import vpn.AppGlobals

/**
 * Splash body: logo, an 8 spacer, then the app name at size 30. A caller that leaves the modifier
 * out gets Modifier.
 */
@Composable
fun ScreenContent(modifier: Modifier = Modifier) {
  Column(modifier, Arrangement.Top, Alignment.CenterHorizontally) {
    Image(painterResource(R.drawable.ic_logo), null, Modifier.size(110.dp))
    VerticalSpacer(8)
    Text(
        stringResource(R.string.app_name),
        style = TextStyle(color = Color.White, fontSize = 30.sp, fontWeight = FontWeight.Bold)
    )
  }
}

/**
 * The splash: background, logo and name at a fifth of the height, and the hint at the bottom,
 * uncovered from left to right over 9.5 s. When the view model turns Idle it shows the app-open
 * ad, then MainActivity.
 */
@Composable
fun SplashScreen(
    modifier: Modifier = Modifier,
    viewModel: StartupViewModel = viewModel(factory = StartupViewModel.FACTORY)
) {
  // Created once at 0 and reused on later passes; holds the measured height in pixels.
  var screenHeight by remember { mutableIntStateOf(0) }
  val offsetAnim = remember { Animatable(0.0f) }
  val context: Context = LocalContext.current
  val uiState = viewModel.screenState.collectAsState()
  // An empty handler consumes back presses, so back cannot leave the splash.
  BackHandler {}
  LaunchedEffect(Unit) {
    AdTracker.logEvent(AdTracker.Events.splashShown, "")
  }
  LaunchedEffect(Unit) {
    // Runs once when the composable enters composition; the value climbs linearly from 0 to 1, for
    // example 0.5 after 4750 ms.
    offsetAnim.animateTo(1.0f, tween(9500, easing = LinearEasing))
  }
  AppGlobals.vpnActiveState.collectAsState()
  // Keyed on the state value, so the effect restarts on each change and only a change to Idle
  // acts; returning to Idle later would run the ad call again.
  LaunchedEffect(uiState.value) {
    if (uiState.value == ScreenState.Idle) {
      // Ends the reveal at once so the hint is fully shown before the ad.
      offsetAnim.snapTo(1.0f)
      // The cast requires LocalContext to be an Activity. The first lambda logs the ad code, the
      // second logs the finished status, and the last does nothing.
      AdManager.showAppOpenAd(
          context as Activity,
          MainActivity::class.java,
          { code: Int -> AdTracker.logEvent(AdTracker.Events.splashAdCode, code) },
          { AdTracker.logEvent(AdTracker.Events.splashAdStatus, AdTracker.Values.adFinished) },
          {}
      )
    }
  }
  Box(modifier.fillMaxSize(), Alignment.TopStart) {
    Image(
        painterResource(R.drawable.bg_splash),
        "",
        Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
    // onSizeChanged sits before displayCutoutPadding, so screenHeight is the box's full height
    // rather than the padded one.
    Box(
        modifier.fillMaxSize().onSizeChanged { size -> screenHeight = size.height }.displayCutoutPadding(),
        Alignment.TopCenter
    ) {
      // Until the first measure screenHeight is 0, so the offset is 0; afterwards a height of 2000
      // px gives 400 px, converted by DimensionUtils.pxToDp.
      ScreenContent(Modifier.offset(y = DimensionUtils.pxToDp((screenHeight * 0.2f).toInt()).dp))
      Box(Modifier.fillMaxSize().padding(bottom = 10.dp), Alignment.BottomCenter) {
        Text(
            stringResource(R.string.splash_hint),
            Modifier.wrapContentSize().drawWithLayer {
              // The block must draw the content itself, since drawWithContent replaces the default
              // drawing.
              drawContent()
              // Draws a rect over the text starting at the animated horizontal offset.
              val topLeft = Offset(size.width * offsetAnim.value, 0.0f)
              // DstOut erases the text under the rect, which spans from x = width times value to
              // the right edge: at 0 the hint is hidden, at 0.5 only its left half shows, and at 1
              // the rect lies past the edge.
              drawRect(Color.Black, topLeft, size, blendMode = BlendMode.DstOut)
            },
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
      }
    }
  }
}

fun Modifier.drawWithLayer(block: ContentDrawScope.() -> Unit): Modifier {
  // Content is drawn only through drawInLayer, so the block decides when and how it appears.
  return then(Modifier.drawWithContent { drawInLayer(block) })
}

// Runs the block inside an offscreen layer of the native canvas.
fun ContentDrawScope.drawInLayer(block: ContentDrawScope.() -> Unit) {
  val canvas: Canvas = drawContext.canvas.nativeCanvas
  // Null bounds and paint give a layer over the whole canvas; drawing the DstOut inside it limits
  // the erasure to the hint instead of the splash background already drawn.
  val saveCount: Int = canvas.saveLayer(null, null)
  block(this)
  // Composites the layer back and returns the canvas to its state before saveLayer.
  canvas.restoreToCount(saveCount)
}
