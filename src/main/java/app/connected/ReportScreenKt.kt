/*
 * Builds the report page and the server card it shows. ReportScreen logs an open event once and
 * watches the ad event flow for clicks. It then wraps ConnectionInfoContent in an
 * interstitial-capable ad screen inside the default scaffold. The back handler passes returnBack,
 * which starts true and becomes false once the ad screen reports a result. LocationCard draws a
 * server's flag, country and city with an arrow, plus an indicator when selected. The JvmName
 * annotation fixes the JVM class name as ReportScreenKt.
 */
@file:JvmName("ReportScreenKt")

package app.connected

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvalia.network.securevpn.R
import app.adloader.AdEventType.AdClickEventType
import app.adloader.AdEventType.AdImpressionEventType
import app.adloader.AdManager
import app.adloader.AdTracker
import app.adloader.LoadType
import app.api.ServerConfig
import com.dalvalia.network.securevpn.app.component.Routes
import app.scaffold.DefaultCard
import app.ui.SelectedIndicator
import app.scaffold.loadAdScreen
import app.scaffold.DefaultScaffold
import app.theme.HorizontalSpacer
import app.theme.TextPrimary
import app.util.flagForCountryCode

@Composable
fun ReportScreen(
    modifier: Modifier = Modifier,
    onNavigation:(Routes)->Unit,
    onBack:(Boolean)->Unit,
){
    // Keyed on Unit, so the open event is logged once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {

        AdTracker.logEvent(AdTracker.Events.report_open, "")

    }

    // Read from AdTracker only once, because remember has no keys. A later write to the locations
    // key by navigateToLocation does not change this value while this composition lives.
    val selected = remember { mutableStateOf(AdTracker.getBoolean(AdTracker.Keys.locations)) }
    val showNative = remember { mutableStateOf(false) }
    // Starts as an impression so nothing counts as a click before the flow first emits.
    val adEvent = AdManager.adFlow.collectAsState(initial = AdImpressionEventType)

    // A click on the ad is reported once, then the ad event is reset
    if(adEvent.value == AdClickEventType){
        AdManager.trackAdClick(AdImpressionEventType)
        AdTracker.logEvent(AdTracker.Events.report_click, AdTracker.Values.value)
    }

    // True until the ad screen's onResult sets it false; the scaffold's back action passes its
    // current value to onBack.
    val returnBack = remember { mutableStateOf(true) }

    // Keyed on isUsageVisible(), so a new state is created when that value changes; otherwise the
    // same state is kept. It drives both the ad screen's back interstitial (backInterstitial) and
    // the content's native ad slot.
    val usageVisible = remember(AdTracker.isUsageVisible()) {
        mutableStateOf(AdTracker.isUsageVisible())
    }

    // The onBack lambda reads returnBack when back is pressed, not when the scaffold is composed.
    DefaultScaffold(
        modifier = modifier,

        title = "Report",
        onBack = {onBack(returnBack.value)},
        content = {
            loadAdScreen( type = LoadType.INTER, autoLoad = false, backInterstitial =usageVisible.value , showNative = showNative.value, onDismiss = {
                AdTracker.logEvent(AdTracker.Events.report_action, AdTracker.Values.click)
            }, onResult = {
                AdTracker.logEvent(AdTracker.Events.back, it)
                returnBack.value = false
            },content = {
                ConnectionInfoContent(
                    onNavigation = onNavigation,
                    locationSelected = selected,
                    usageVisible = usageVisible
                )(it)
            })
        }
    )



}

/**
 * With no server given, the card shows the values from ServerConfig.empty().
 */
@Composable
fun LocationCard(
    modifier: Modifier = Modifier,
    server: ServerConfig = ServerConfig.empty(),
    selected: Boolean = false,
    onClick: () -> Unit,
) {
    DefaultCard(onClick = onClick) {
        // The caller's modifier is applied to this inner column, not to DefaultCard itself.
        Column(modifier = modifier.padding(20.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = flagForCountryCode(server.country),
                    contentDescription = null,
                    modifier = Modifier.size(70.dp, 45.dp),
                )
                HorizontalSpacer(10)
                // The weight takes all width left after the flag and spacer, which pushes the
                // arrow image to the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = server.country, color = TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    // The colour is ARGB white with alpha 0xB3, about 70 percent opacity, so the
                    // city reads dimmer than the country.
                    Text(text = server.city, color = Color(0xB3FFFFFF), fontSize = 18.sp, fontWeight = FontWeight.Normal)
                }
                Image(painter = painterResource(R.drawable.ic_arrow_right), contentDescription = null)
            }
        }
        // The indicator sits at the bottom end of the card, under the row's end.
        if (selected) {
            SelectedIndicator(Modifier.align(Alignment.BottomEnd))
        }
    }
}
