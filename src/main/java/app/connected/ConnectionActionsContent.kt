package app.connected

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.adloader.AdTracker

import com.dalvalia.network.securevpn.R
import com.dalvalia.network.securevpn.app.component.Routes

import app.nativead.NativeAd
import app.nativead.NativeAdHolder

import app.theme.VerticalSpacer

import vpn.AppGlobals

/**
 * This is the content shown inside the ad screen: a banner, an optional native ad and two cards.
 * showNative and speedTestPulse are created by ConnectedScreen and only read here.
 */
class ConnectionActionsContent(
    val onNavigation: (Routes) -> Unit,
    val showNative: MutableState<Boolean>,
    val speedTestPulse: MutableState<Boolean>
) {
    @Composable
    fun content(ad: NativeAdHolder?) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 15.dp).verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painterResource(R.drawable.img_connected), null, Modifier.fillMaxWidth())
            // The spacer sits in the same branch, so no gap is left when no native ad is shown.
            if (isNativeFlagSet(showNative)) {
                VerticalSpacer(10)
                NativeAd(ad, onEvent = { event -> logEvent(event) })
            }
            VerticalSpacer(10)
            // Only the Speed Test card reads speedTestPulse, so only it can pulse.
            ConnectionCard(
                visible = isSpeedTestPulseSet(speedTestPulse),
                icon = R.drawable.ic_speed_test,
                label = "Speed Test",
                onClick = { navigateToSpeedTest(onNavigation) }
            )
            VerticalSpacer(10)
            // visible is left out and resolves to false, so this card never pulses.
            ConnectionCard(
                icon = R.drawable.ic_location,
                label = "Location Check",
                onClick = { navigateToLocation(onNavigation) }
            )
        }
    }

    /**
     * The native ad's events arrive here as Int codes.
     */
    fun logEvent(value: Int) {
        AdTracker.logEvent(AdTracker.Events.nativeAdEvent, value)
    }

    fun navigateToSpeedTest(onNavigation: (Routes) -> Unit) {
        onNavigation(Routes.SpeedTest)
    }

    fun navigateToLocation(onNavigation: (Routes) -> Unit) {
        // With no current server, selectedServer?.ip gives null and Routes.Location receives null.
        onNavigation(Routes.Location(AppGlobals.selectedServer?.ip))
    }
}
