/*
 * Renders the failed-connection body: a full-width illustration, a title and a pulsing reselect
 * card. These sit in a horizontally centered column that scrolls vertically. The caller passes in
 * shared state. failedShown is set true on every composition so the enclosing scaffold can react
 * to it. reselectLoading drives the card's spinner. Tapping the card first asks AdManager for an
 * INTER load and then navigates to the server route, in that order.
 */
package app.connected

import app.adloader.AdManager
import app.adloader.LoadType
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
import app.theme.TextPrimary
import app.theme.VerticalSpacer
import com.dalvalia.network.securevpn.R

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
        // With no content description, accessibility services treat the image as decorative and
        // skip it.
        Image(
            painter = painterResource(R.drawable.connection_failed),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )
        Text(
            "Connection Failed",
            color = TextPrimary,
            fontSize = 20.sp
        )
        VerticalSpacer(20)
        // The loading flag is read from the state's value during composition, so this content
        // recomposes whenever reselectLoading changes.
        ReselectNodesCard(
            showLoading = reselectLoading.value,
            onClick = {
                AdManager.requestLoad(LoadType.INTER)
                onNavigation(Routes.Server)
            }
        )
    }
}
