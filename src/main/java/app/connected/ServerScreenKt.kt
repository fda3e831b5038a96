/*
 * Builds the report screen shown after a failed connection, plus the pulsing card that sends the
 * user back to server selection. ServerScreen wraps ConnectionFailedContent in DefaultScaffold and
 * in loadAdScreen, which is set up for an automatically loaded INTER ad. It logs a screen view
 * once on entry. Remembered state links the layers: the back action reads returnBack, which an ad
 * result clears, and failedShown is handed to the content and read by the scaffold.
 */
@file:JvmName("ServerScreenKt")

package app.connected

import app.adloader.AdLoader
import app.adloader.AdTracker
import app.adloader.LoadType
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvalia.network.securevpn.app.component.Routes
import app.scaffold.DefaultCard
import app.scaffold.LoadingIndicator
import app.scaffold.loadAdScreen
import app.scaffold.DefaultScaffold
import app.theme.TextPrimary
import com.dalvalia.network.securevpn.R

@Composable
fun ServerScreen(
    modifier: Modifier = Modifier,
    onNavigation: (Routes) -> Unit,
    onBack: (Boolean) -> Unit
) {
    // Held in remembered state so the value survives recomposition; it is passed straight to
    // loadAdScreen as its backInterstitial flag.
    val adActive by remember { mutableStateOf(false) }
    // Seeded from AdLoader.isLoading when first remembered; remember does not re-read that value
    // on later recompositions.
    val reselectLoading = remember { mutableStateOf(AdLoader.isLoading) }
    // Keyed on Unit, so the screen-view event fires once when the screen enters composition rather
    // than on every recomposition.
    LaunchedEffect(Unit) {
        AdTracker.logEvent(AdTracker.Events.screenView, "")
    }
    // Stays true until loadAdScreen reports an ad result. The back action passes the current
    // value, so a back press before any result calls onBack(true) and one after calls
    // onBack(false).
    var returnBack by remember { mutableStateOf(true) }
    val failedShown = remember { mutableStateOf(true) }

    DefaultScaffold(
        modifier,
        "Report",
        { onBack(returnBack) },
        failedShown.value
    ) {
        loadAdScreen(
            type = LoadType.INTER,
            autoLoad = true,
            backInterstitial = adActive,
            onDismiss = { AdTracker.logEvent(AdTracker.Events.click, AdTracker.Values.report) },
            onResult = { result ->
                AdTracker.logEvent(AdTracker.Events.adResult, result)
                returnBack = false
            }
        ) { _ ->
            ConnectionFailedContent(failedShown, onNavigation, reselectLoading)
        }
    }
}

@Composable
fun ReselectNodesCard(
    modifier: Modifier = Modifier,
    showLoading: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Each leg lasts 1000 ms and RepeatMode.Reverse plays it back, so one full shrink-and-grow
    // cycle takes 2 seconds.
    val infiniteTransition = rememberInfiniteTransition(label = "infinite transition")
    // Pulses the card between full size and 96%
    val scale by infiniteTransition.animateFloat(
        initialValue = 1.0f,
        targetValue = 0.96f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Reverse
        ),
        label = "scale"
    )
    DefaultCard(
        modifier
            .fillMaxWidth()
            .heightIn(min = 55.dp)
            .graphicsLayer {
                // Scaling in graphicsLayer changes only drawing, not measured size, so the pulse
                // never shifts nearby layout; the center origin shrinks the card evenly toward its
                // middle.
                scaleX = scale
                scaleY = scale
                transformOrigin = TransformOrigin.Center
            },
        onClick
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 55.dp)
                .padding(horizontal = 18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the label all the width the icon leaves, which pushes the icon to the
            // row's end.
            Text(
                "Reselect nodes",
                modifier = Modifier.weight(1.0f),
                color = TextPrimary,
                fontSize = 20.sp
            )
            Image(
                painter = painterResource(R.drawable.reselect),
                contentDescription = null,
                modifier = Modifier
            )
        }
        // Placed after the row, so the indicator draws over the label and icon, centered in the
        // card.
        if (showLoading) {
            LoadingIndicator(Modifier.align(Alignment.Center))
        }
    }
}
