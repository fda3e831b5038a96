/*
 * Builds the region picker screen: it collects the connection state and the server-list loading
 * state from the view model, shows a loading indicator until the list is loaded, and then shows
 * one row per server with its flag, country, city and latency badge. Picking a server makes it the
 * global selection, resets the connection, saves and reloads the profile, then calls onBack. A
 * refresh reloads the list fresh, and while the VPN is running it first goes through a confirm
 * dialog that disconnects. An interstitial ad load is requested on entry, and the flag passed to
 * onBack stays true until the ad screen reports a result.
 */
@file:JvmName("RegionPickerKt")

package app.region

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalvalia.network.securevpn.R
import app.adloader.AdLoader
import app.adloader.AdManager
import app.adloader.AdTracker
import app.adloader.LoadType
import app.api.ServerConfig
import app.config.store.ConfigMappingKt
import app.scaffold.BlurDialog
import app.scaffold.DefaultScaffold
import app.scaffold.GradientButton
import app.scaffold.LoadingIndicator
import app.scaffold.loadAdScreen
import app.theme.TextPrimary
import app.util.flagForCountryCode
import vpn.AppGlobals
import app.vpn.LoadingState
import app.vpn2.VpnViewModel

/**
 * The Boolean given to onBack is showAdOnBack at the moment of the call, so the caller gets true
 * until the ad screen's onResult has run.
 */
@Composable
fun regionScreen(
    modifier: Modifier = Modifier,
    vm: VpnViewModel = viewModel(factory = VpnViewModel.Factory),
    onBack: (Boolean) -> Unit
) {
    // Read only by the row click handler, to tell whether tapping the already selected server
    // should just leave the screen.
    val vpnConnectionStatus by vm.getConnectionState().collectAsState()
    // Drives the content: a Loaded state shows the server list, and any other state shows the
    // loading indicator.
    val serverListState by vm.getLoading().collectAsState()
    var currentServer by remember { mutableStateOf(AppGlobals.selectedServer) }
    // When true, the confirm dialog is composed; both dialog callbacks set it back to false.
    var showDialog by remember { mutableStateOf(false) }

    var refresh by remember { mutableStateOf(false) }

    // Starts false, so the refresh action stays hidden until the ad screen content has composed at
    // least once.
    var showRefresh by remember { mutableStateOf(false) }
    var backEnabled by remember { mutableStateOf(true) }
    // Starts true and turns false for good once loadAdScreen reports a result; every back path
    // passes this value on.
    var showAdOnBack by remember { mutableStateOf(true) }

    // With a Unit key, the effect runs once each time the screen enters composition, not on every
    // recomposition, so one interstitial load is requested per visit.
    LaunchedEffect(Unit) {
        AdManager.requestLoad(LoadType.INTER)
    }

    // The flag is consumed on the same pass that reads it, so each tap or confirm triggers exactly
    // one loadServers call; the reset causes another recomposition where this block is skipped.
    if (refresh) {
        // fresh is always true here because this line only runs inside the refresh check.
        vm.loadServers(fresh = refresh)
        refresh = false
    }

    // Confirming first sets the refresh flag, then disconnects; the loadServers call runs only on
    // the next recomposition, after the disconnect has been issued.
    if (showDialog) {
            confirmRefreshDialog(
                onDismiss = { showDialog = false },
                onConfirm = {
                    refresh = true
                    vm.disconnect()
                    showDialog = false
                }
            )
    }

    // Both the scaffold back action and the row handlers pass showAdOnBack, so every exit reports
    // the same ad flag.
    DefaultScaffold(
        modifier = modifier,
        title = "Select Region",
        onBack = { onBack.invoke(showAdOnBack) },
        backEnabled = backEnabled,
        actions = {
            // the refresh action appears once the ad screen content is shown
            if (showRefresh) {
                IconButton(
                    onClick = {
                        if (AppGlobals.running) {
                            showDialog = true
                        } else refresh = true
                    },
                    modifier = Modifier.clip(RoundedCornerShape(10.dp))
                ) {
                    Icon(Icons.Default.Refresh, contentDescription = null, tint = TextPrimary)
                }
            }
        }
    ) {
        // The trailing lambda is the screen content shown by the ad wrapper; a dismiss logs a
        // retry event with an empty value, and a result logs its code before clearing the ad flag.
        loadAdScreen(
            autoLoad = AdLoader.isLoading,
            onDismiss = { AdTracker.logEvent(AdTracker.Events.retry, AdTracker.Values.empty) },
            onResult = { code ->
                AdTracker.logEvent(AdTracker.Events.result, code)
                showAdOnBack = false
            }
        ) {
            // These writes run on every composition of the content; after the first, they write
            // values the states already hold, which does not trigger another recomposition.
            backEnabled = true
            showRefresh = true
            if (serverListState is LoadingState.Loaded) {
                // The explicit cast is needed because Kotlin cannot smart-cast a delegated
                // property, even after the is check above.
                val serverList = (serverListState as LoadingState.Loaded).servers
                LazyColumn(
                    contentPadding = PaddingValues(20.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Selection is matched by ip, so any rows that share the selected server's ip
                    // all show the selected icon.
                    items(serverList) { server ->
                        serverItemContent(item = server, selected = server.ip == AppGlobals.selectedServer?.ip) {
                            // tapping the active server while connected just leaves the screen
                            if (vpnConnectionStatus.isConnected() && it.ip == AppGlobals.selectedServer?.ip) {
                                onBack(showAdOnBack)
                                return@serverItemContent
                            }
                            // The chosen server becomes the global selected server before the
                            // connection is reset and the new profile is saved and reloaded; the
                            // screen closes only after all of these steps.
                            AppGlobals.selectedServer = it
                            currentServer = it
                            vm.resetConnection()
                            vm.saveProfile(ConfigMappingKt.toRecordConfig(it))
                            vm.reloadProfile()
                            onBack(showAdOnBack)
                        }
                    }
                }
            } else {
                Box(Modifier.fillMaxSize()) {
                    LoadingIndicator(Modifier.align(Alignment.Center), text = "Loading...")
                }
            }
        }
    }
}

/**
 * Shows a blurred dialog with a title, a message, a Cancel button and a gradient OK button; Cancel
 * and any dismiss request call onDismiss, and OK calls onConfirm.
 */
@Composable
fun confirmRefreshDialog(modifier: Modifier = Modifier, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    BlurDialog(modifier = modifier, onDismissRequest = onDismiss) {
        Text(
            "Confirm Refresh",
            Modifier.align(Alignment.CenterHorizontally),
            color = Color(0xFF333333),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.height(20.dp))
        Text(
            "Refresh requires disconnecting VPN Please confirm~",
            Modifier.align(Alignment.CenterHorizontally),
            color = Color(0xCC415A66),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.height(20.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            Button(
                onClick = { onDismiss() },
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors().copy(containerColor = Color(0xFFB94BF5))
            ) { Text("Cancel") }
            GradientButton(
                onClick = { onConfirm() },
                modifier = Modifier,
                shape = RoundedCornerShape(12.dp),
                brush = Brush.horizontalGradient(listOf(Color(0xFFB94BF5), Color(0xFF625CD0)))
            ) { Text("OK") }
        }
    }
}

@Composable
private fun serverItemContent(modifier: Modifier = Modifier, item: ServerConfig = ServerConfig.empty(), selected: Boolean = false, onItemClick: (ServerConfig) -> Unit = {}) {
    // The clip comes before clickable, so the touch ripple is cut to the rounded corners; the
    // padding comes after it, so the padded area is also tappable.
    Row(modifier
        .widthIn(max = 400.dp)
        .clip(RoundedCornerShape(12.dp))
        .background(Color(0x1AFFFFFF), RoundedCornerShape(12.dp))
        .clickable {
       onItemClick.invoke(item)
    }.padding(15.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = flagForCountryCode(item.country),
            contentDescription = null,
            modifier = Modifier.clip(RoundedCornerShape(5.dp)).size(70.dp, 45.dp),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(15.dp))
        // The weight makes the text column take all the width left over, which keeps the selection
        // icon at the row's end, while the marquee scrolls country and city names that are too
        // long.
        Column(Modifier.weight(1f)) {
            Text(
                item.country,
                Modifier.basicMarquee(),
                color = TextPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(10.dp))
            // The Min intrinsic height makes the vertical divider as tall as the tallest text in
            // this row instead of stretching to fill the parent.
            Row(Modifier.height(IntrinsicSize.Min)) {
                Text(
                    item.city,
                    Modifier.basicMarquee(),
                    color = Color.Gray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
                Spacer(Modifier.width(10.dp))
                VerticalDivider(thickness = 1.dp, color = Color(0x4DFFFFFF))
                Spacer(Modifier.width(10.dp))
                delayLabel(delay = item.delay)
            }
        }
        // Chooses the drawable from the selected flag that the list computes by ip.
        Image(
            painter = painterResource(if (selected) R.drawable.ic_selected else R.drawable.ic_unselected),
            contentDescription = null
        )
    }
}

/**
 * Renders the delay as a rounded pill reading, for example, "120 ms", with its text color from
 * delayColor.
 */
@Composable
fun delayLabel(modifier: Modifier = Modifier, delay: Int) {
    Text(
        text = "${delay} ms",
        color = delayColor(delay),
        fontSize = 12.sp,
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .background(Color(0x1AFFFFFF), RoundedCornerShape(14.dp))
            .padding(horizontal = 6.dp, vertical = 0.dp)
    )
}

/**
 * The ranges are half-open: 299 gives green, 300 gives orange, and 600 or more gives red; negative
 * values match neither range, so -1 falls to the else branch and is also red.
 */
fun delayColor(delay: Int): Color {
    return when (delay) {
        in 0..<300 -> Color(0xFF46FF4E)
        in 300..<600 -> Color(0xFFFF8846)
        else -> Color(0xFFFF4646)
    }
}
