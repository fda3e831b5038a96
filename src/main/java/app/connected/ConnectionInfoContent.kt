/*
 * Shows the post-disconnect screen body: a status banner, a card for the currently selected
 * server, and a native ad slot. The caller supplies a navigation callback and two MutableStates
 * that it owns, and reading their values in invoke makes the composition follow their changes.
 * Tapping the card routes to the location screen with the server ip and stores a true flag under
 * the locations key. Ad events from the slot are logged under the locations_value event.
 */
package app.connected

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvalia.network.securevpn.R
import app.adloader.AdTracker
import app.nativead.NativeAd
import app.nativead.NativeAdHolder
import com.dalvalia.network.securevpn.app.component.Routes
import app.theme.TextPrimary
import app.theme.VerticalSpacer
import vpn.AppGlobals

/**
 * Keeps no state of its own beyond the references passed in, so the same instance can be invoked
 * on every recomposition.
 */
class ConnectionInfoContent(
    private val onNavigation: (Routes) -> Unit,
    private val locationSelected: MutableState<Boolean>,
    private val usageVisible: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(ad: NativeAdHolder?) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter = painterResource(R.drawable.ic_disconnected), contentDescription = null)
            Text(text = "Disconnected Successfully", color = TextPrimary, fontSize = 20.sp)
            // With no selected server, both the spacer and the card are skipped, leaving only the
            // banner and the optional ad.
            AppGlobals.selectedServer?.let { server ->
                VerticalSpacer(20)
                LocationCard(
                    server = server,
                    selected = locationSelected.value,
                    onClick = {
                        navigateToLocation(onNavigation)
                    },
                )
            }
            // This is ReportScreen's usageVisible state.
            if (usageVisible.value) {
                Spacer(modifier = Modifier.height(20.dp))
                // Each Int event from the ad is forwarded as the value of the locations_value log
                // entry.
                NativeAd(ad, onEvent = { logLocationEvent(it) })
            }
        }
    }

    companion object {
        fun logLocationEvent(event: Int) {
            AdTracker.logEvent(AdTracker.Events.locations_value, event)
        }

        fun navigateToLocation(
            onNavigation: (Routes) -> Unit,
        ) {
            // The server is read again at click time, so the ip may be null if it was cleared
            // after the card was drawn.
            onNavigation(Routes.Location(AppGlobals.selectedServer?.ip))
            // Stored after navigation is requested; ReportScreen reads this key to set the card's
            // initial selected state.
            AdTracker.putBoolean(AdTracker.Keys.locations, true)
        }

    }
}
