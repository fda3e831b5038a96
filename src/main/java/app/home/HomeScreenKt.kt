/*
 * Builds the landing screen: a full-screen background image, a centered title block near the top,
 * a Start button near the bottom, and a corner widget at the top end. When the screen first enters
 * composition it logs a launch placement event. Pressing Start asks the caller to navigate to
 * Routes.Home and then logs a start placement event. The empty back handler keeps the system back
 * press from leaving this screen.
 */
@file:JvmName("HomeScreenKt")

package app.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.adloader.AdTracker
import app.scaffold.GradientButton
import app.theme.VerticalSpacer
import app.vpn2.CornerWidget
import com.dalvalia.network.securevpn.R
import com.dalvalia.network.securevpn.app.component.Routes

@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    onNavigate: (Routes) -> Unit
) {
    // Swallow the system back press on this screen.
    BackHandler {}

    // Keyed on Unit, so the launch event is logged once when the screen enters composition and not
    // again on recomposition.
    LaunchedEffect(key1 = Unit) {
        AdTracker.logEvent(AdTracker.Events.launchPlacement, "")
    }

    // Box children draw in declaration order, so the background sits beneath the text, the button
    // and the corner widget.
    Box(modifier = modifier.fillMaxSize()) {
        // FillHeight scales the image to the screen height while keeping its aspect ratio, so its
        // width may overflow or fall short of the screen.
        Image(
            painter = painterResource(R.drawable.home_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillHeight
        )

        // statusBarsPadding keeps the titles clear of the status bar before the fixed 49 dp
        // vertical padding is added.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(horizontal = 20.dp, vertical = 49.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "One Click Accelerate Your Network",
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            VerticalSpacer(30)
            // The 0x80 alpha byte gives white at about half opacity (128 of 255).
            Text(
                text = "Multiple international nodes, fast and stable",
                color = Color(0x80FFFFFF),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            VerticalSpacer(40)
        }

        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 63.dp)
        ) {
            // Keyed on onNavigate, the same lambda is reused until the callback changes, so
            // GradientButton receives a stable onClick.
            val goHome = remember(onNavigate) {
                {
                    // Navigation is requested before the start placement is logged.
                    onNavigate(Routes.Home)
                    AdTracker.logEvent(AdTracker.Events.startPlacement, "")
                }
            }
            GradientButton(
                onClick = goHome,
                brush = Brush.horizontalGradient(listOf(Color(0xFFB94BF5), Color(0xFF625CD0)))
            ) {
                Text(text = "Start")
            }
        }

        // Declared last, so it draws on top; the negative x offset pulls it 10 dp in from the
        // right edge.
        CornerWidget(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = (-10).dp)
        )
    }
}
