package app.connected

import adloader.AdLoader
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvalia.network.securevpn.app.component.Routes
import resources.Drawables
import ui.TextColor
import ui.VerticalSpacer

/**
 * Writes failedShown and reads reselectLoading, so both states are owned by the caller and outlive
 * this content.
 */
@Composable
fun ConnectionFailedContent(
    failedShown: MutableState<Boolean>,
    onNavigation: (Routes) -> Unit,
    reselectLoading: MutableState<Boolean>
) {
    // Marked during composition so the scaffold reflects that this content is on screen
    failedShown.value = true
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(Drawables.connectionFailed),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )
        Text(
            "Connection Failed",
            color = TextColor,
            fontSize = 20.sp
        )
        VerticalSpacer(20)
        // Reading reselectLoading.value here makes the card recompose when the loading state
        // changes.
        ReselectNodesCard(
            showLoading = reselectLoading.value,
            onClick = {
                AdLoader.load(AdLoader.Keys.main)
                onNavigation(Routes.Server)
            }
        )
    }
}
