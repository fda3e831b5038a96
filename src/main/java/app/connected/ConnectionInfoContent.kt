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
import app.R
import app.adloader.Analytics
import app.ads.AdScreenScope
import app.ads.LoadingAnimation
import app.component.Routes
import app.theme.TextWhite
import app.theme.VerticalSpace
import vpn.AppGlobals

/**
 * Holds the same MutableState objects as ReportScreen, so changes on either side show up in both.
 */
class ConnectionInfoContent(
    private val onNavigation: (Routes) -> Unit,
    private val showBack: MutableState<Boolean>,
    private val showSheet: MutableState<Boolean>,
): @Composable AdScreenScope.() -> Unit {
    @Composable
    override fun invoke(scope: AdScreenScope) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter = painterResource(R.drawable.ic_disconnected), contentDescription = null)
            Text(text = "Disconnected Successfully", color = TextWhite, fontSize = 20.sp)
            // The location card is shown only when a server is returned; otherwise nothing is
            // drawn in its place.
            AppGlobals.getVpnStatus()?.let { server ->
                VerticalSpace(20)
                LocationCard(
                    server = server,
                    selected = showBack.value,
                    onBack = {
                        navigateToLocation(onNavigation)
                    },
                )
            }
            // This is ReportScreen's back state.
            if (showSheet.value) {
                Spacer(modifier = Modifier.height(20.dp))
                scope.LoadingAnimation(onClick = { logLocationEvent(it) })
            }
        }
    }

    companion object {
        fun logLocationEvent(location: Int) {
            Analytics.instance.log(Analytics.Event.locations_value, location)
        }

        fun navigateToLocation(
            onNavigation: (Routes) -> Unit,
        ) {
            // The status is read again at click time, so the ip may be null if it was cleared
            // after the card was drawn.
            onNavigation(Routes.Location(AppGlobals.getVpnStatus()?.ip))
            // ReportScreen reads this flag only when its selected state is first created.
            Analytics.instance.setFlag(Analytics.Keys.locations)
        }

    }
}
