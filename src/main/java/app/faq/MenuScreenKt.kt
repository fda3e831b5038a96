/*
 * Shows a full-screen modal bottom sheet menu: a header with logo, app name and version text, then
 * one tappable row for each entry in the fixed menuItems list. Each row passes its route to
 * MenuScreen's local handleRoute. For some routes, handleRoute starts an AppIntents call in the
 * screen's coroutine scope and then calls onBack. The other routes go to onNavigation. Dismissing
 * the sheet also calls onBack, so the caller owns closing the menu.
 */
@file:JvmName("MenuScreenKt")

package app.faq

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.scaffold.GradientButton
import app.theme.HorizontalSpacer
import app.theme.VerticalSpacer
import app.util.AppIntents

import com.dalvalia.network.securevpn.R
import com.dalvalia.network.securevpn.app.component.Routes

import kotlinx.coroutines.launch

/**
 * Rows appear in list order; each ItemData pairs a drawable, a literal label and the route handed
 * to the click handler.
 */
private val menuItems = listOf(
    ItemData(R.drawable.ic_rate_us, "Rate Us", Routes.Menu.RateUs),
    ItemData(R.drawable.ic_share, "Tell Your Friends", Routes.Menu.Share),
    ItemData(R.drawable.ic_faq, "FAQ's", Routes.Menu.Faqs),
    ItemData(R.drawable.ic_feedback, "Feedback", Routes.Menu.Feedback),
    ItemData(R.drawable.ic_proxy_apps, "Proxy Apps", Routes.Menu.ProxyApps),
    ItemData(R.drawable.ic_privacy_policy, "Privacy Policy", Routes.Menu.Privacy),
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MenuScreen(
    modifier: Modifier = Modifier,
    onNavigation: (Routes.Menu) -> Unit,
    onBack: () -> Unit,
) {
    // The context and both strings are read here because LocalContext.current and stringResource
    // can only be read during composition; the launched coroutines capture these values.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val appName = stringResource(R.string.app_name)
    val email = stringResource(R.string.email)

    // Intent-based entries run their action and close the sheet; the rest navigate.
    fun handleRoute(route: Routes.Menu) {
        // Faqs, ProxyApps and Privacy all reach onNavigation. onBack runs right after launch
        // returns, not after the coroutine finishes.
        when (route) {
            Routes.Menu.RateUs -> {
                scope.launch { AppIntents.openInPlayStore(context) }
                onBack()
            }

            Routes.Menu.Share -> {
                scope.launch { AppIntents.shareApp(context) }
                onBack()
            }

            Routes.Menu.Feedback -> {
                scope.launch { AppIntents.sendFeedbackEmail(context, appName, email) }
                onBack()
            }

            Routes.Menu.Privacy -> onNavigation(route)
            else -> onNavigation(route)
        }
    }

    // The sheet's own dismissal (swipe or outside tap) uses the same onBack as the intent entries.
    // With skipPartiallyExpanded the sheet never stops half open. The color's 0xFC alpha makes it
    // nearly opaque.
    ModalBottomSheet(
        onDismissRequest = onBack,
        modifier = modifier.fillMaxSize(),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color(0xFC443B61),
    ) {
        // Vertical scrolling keeps every row reachable when the sheet is shorter than the header
        // plus six rows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header resolves the same app_name resource again rather than using appName, so
            // both show identical text.
            AppHeader(appName = stringResource(R.string.app_name))
            VerticalSpacer(24)
            menuItems.forEach { item ->
                menuItemRow(item = item) { route ->
                    handleRoute(route)
                }
                // The spacer follows every row, the last included, leaving a 20 dp gap at the
                // bottom of the scroll content.
                VerticalSpacer(20)
            }
        }
    }
}

/**
 * Stacks the 80 dp logo, the app name and a fixed version line, centered; the caller's modifier
 * applies only to the outer Column.
 */
@Composable
fun AppHeader(
    modifier: Modifier = Modifier,
    appName: String,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_logo),
            contentDescription = null,
            modifier = Modifier
                .size(80.dp),
        )
        VerticalSpacer(8)
        Text(
            text = appName,
            color = Color.White,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
        )
        VerticalSpacer(4)
        Text(
            text = "Version 8.0.0",
            color = Color.White.copy(alpha = .8f),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
private fun menuItemRow(
    modifier: Modifier = Modifier,
    item: ItemData,
    onClick: (Routes.Menu) -> Unit,
) {
    // Both stops are the same 0x4D-alpha white, so the brush paints a uniform translucent fill and
    // not a visible gradient.
    val gradient = Brush.horizontalGradient(
        listOf(
            Color(0x4DFFFFFF),
            Color(0x4DFFFFFF),
        ),
    )

    // The click forwards only item.routes, so the handler decides from the route alone.
    GradientButton(
        onClick = { onClick(item.routes) },
        modifier = modifier,
        brush = gradient,
        contentPadding = PaddingValues(10.dp),
    ) {
        // Clipping comes before the background so the white fill is circular; the 20 dp icon plus
        // 10 dp padding per side gives a 40 dp circle.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(Color.White)
                .padding(10.dp),
        ) {
            Image(
                painter = painterResource(item.id),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
        }
        HorizontalSpacer(15)
        Text(
            text = item.name,
            modifier = Modifier.fillMaxHeight(),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
        )
    }
}
