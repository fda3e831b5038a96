/*
 * Compose UI for the VPN home screen and its helpers. HomeScreen collects connection state,
 * destination, profile readiness and message events from VpnViewModel. On every composition it
 * maps them to a ConnectionStatus for ConnectionButton, and it acts on any pending Destination by
 * navigating, recording history or showing a snackbar. A keyed LaunchedEffect drives the
 * connection timer from the shared AppGlobals.startTime, and a lifecycle observer stops a
 * connection attempt when the app leaves the foreground. Clicks on the region card, speed test and
 * menu pass through handleSnackbarClick, which blocks them with a message while an attempt is
 * connecting.
 */
package app.vpn2

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.adloader.AdLogger
import app.adloader.AdManager
import app.adloader.AdTracker
import app.api.ServerConfig
import com.dalvalia.network.securevpn.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalvalia.network.securevpn.app.component.Routes
import app.config.store.ConfigMappingKt
import app.cooldown.CooldownStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.faq.MenuScreen
import org.libpag.PAGImageView
import app.scaffold.DisconnectDialog
import app.scaffold.DefaultScaffold
import app.state.ConnectionStateType
import app.theme.HorizontalSpacer
import app.theme.VerticalSpacer
import app.util.TimeFormats
import app.util.flagForCountryCode
import vpn.AppGlobals
import vpn.ForegroundTracker
import vpn.HistoryStore
import java.util.Calendar
import androidx.lifecycle.LifecycleObserver

/**
 * Holds no properties of its own: screen state lives in remember calls inside HomeScreen, in
 * VpnViewModel and in AppGlobals.
 */
object VpnScreens {
    /**
     * Two equal-width halves separated by a 10 dp spacer. The left half stacks the speed-test card
     * over the location icon, and the right half is a card showing the selected server's flag,
     * country and city. Each tappable part passes a fixed route to onClick: SpeedTest, Location()
     * or Server.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun RegionSelector(
        modifier: Modifier = Modifier,
        serverConfig: ServerConfig = ServerConfig.empty(),
        showTip: Boolean = true,
        onClick: (Routes) -> Unit
    ) {
        // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so both
        // halves and the weighted cells in the left column share one height.
        Row(modifier = modifier.height(IntrinsicSize.Min)) {
            Column(modifier = Modifier.fillMaxWidth().weight(0.5f)) {
                SpeedTestButton(modifier = Modifier.weight(0.5f), onClick = onClick)
                // Only the location image is clickable, not the whole cell; the arrow sits over
                // its bottom-end corner, lifted 20 dp.
                Box(modifier = Modifier.weight(0.5f)) {
                    Image(
                        painter = painterResource(R.drawable.ic_location),
                        contentDescription = null,
                        modifier = Modifier.clickable { onLocationClick(onClick) }
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_arrow),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.BottomEnd).offset(y = (-20).dp)
                    )
                }
            }
            HorizontalSpacer(10)
            // clip comes before clickable so the press ripple stays inside the 20 dp rounded
            // corners; the whole card opens Routes.Server.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .weight(0.5f)
                    .clickable { onServerClick(onClick) }
            ) {
                // FillBounds stretches the background to the card's exact size without keeping its
                // aspect ratio.
                Image(
                    painter = painterResource(R.drawable.bg_server),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                // SpaceBetween pins the header to the top, the flag to the middle and the name row
                // to the bottom of the padded card.
                Column(
                    modifier = Modifier.fillMaxSize().padding(20.dp),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    Box {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(painter = painterResource(R.drawable.ic_region), contentDescription = null)
                            HorizontalSpacer(10)
                            Text("Select Region", color = Color.White)
                        }
                        // Tip bubble shown above the region label
                        androidx.compose.animation.AnimatedVisibility(visible = showTip) {
                            // Shifted 19 dp up and 6 dp right, so the bubble extends above the
                            // header row.
                            Image(
                                painter = painterResource(R.drawable.ic_region_tip),
                                contentDescription = null,
                                modifier = Modifier.offset(6.dp, -19.dp).align(Alignment.TopCenter)
                            )
                        }
                    }
                    // The flag is looked up from the country string and cropped to fill 100 by 70
                    // dp; ServerConfig.empty() supplies the values when no server is chosen.
                    Image(
                        painter = flagForCountryCode(serverConfig.country),
                        contentDescription = null,
                        modifier = Modifier.size(100.dp, 70.dp).align(Alignment.CenterHorizontally),
                        contentScale = ContentScale.Crop
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the text only the width left after the trailing arrow
                        // is measured, so the arrow keeps its room. Country wraps to two lines,
                        // while city stays on one line and scrolls as a marquee with effectively
                        // unlimited repeats.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = serverConfig.country,
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                maxLines = 2
                            )
                            Text(
                                text = serverConfig.city,
                                modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                                color = Color.White.copy(alpha = 0.7f),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                maxLines = 1
                            )
                        }
                        HorizontalSpacer(5)
                        Image(
                            painter = painterResource(R.drawable.ic_arrow),
                            contentDescription = null,
                            modifier = Modifier
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun LoadingAnimation(modifier: Modifier = Modifier) {
        // The composition is null until the g.json asset has loaded; the animation then loops
        // without end at 68 by 68 dp.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("g.json"))
        LottieAnimation(
            composition = composition,
            modifier = modifier.size(68.dp, 68.dp),
            iterations = LottieConstants.IterateForever,
        )
    }

    /**
     * Entry point of the home route. isHomeRoute must be true for a pending HomeEvent.ShowRoute to
     * trigger the interstitial. onNavigation receives every route this screen opens: result
     * screens after a connect or disconnect, and routes chosen from the region card or the menu.
     * LocalContext must be an Activity, because it is cast for the ad and for moving the task to
     * the back.
     */
    @JvmStatic
    @Composable
    fun HomeScreen(
        modifier: Modifier = Modifier,
        viewModel: VpnViewModel = viewModel(factory = VpnViewModel.Factory),
        homeViewModel: HomeViewModel = viewModel(),
        isHomeRoute: Boolean = false,
        onNavigation: (Routes) -> Unit
    ) {
        // Keyed on Unit, so it runs once each time Home enters composition: state is synced with
        // the view model and the home view is logged.
        LaunchedEffect(Unit) {
            viewModel.syncState()
            AdTracker.logEvent(AdTracker.Events.homeShow, "")
        }
        // Kept as State rather than delegated, so helpers and click lambdas read the value current
        // at the moment they run, not the one captured at composition.
        val connectivityState = viewModel.getConnectionState().collectAsState()
        val server = remember { mutableStateOf(AppGlobals.selectedServer) }
        val usage by viewModel.getUsage().collectAsState()
        var usageBack by remember { mutableStateOf(VpnConnectedUsage()) }
        val destination by viewModel.destination.collectAsState()
        // Starts as Disconnected but is overwritten on every composition from connectivityState
        // further down; the timer effect is keyed on it.
        var buttonState by remember { mutableStateOf<ConnectionStatus>(ConnectionStatus.Disconnected) }
        val scope = rememberCoroutineScope()
        val snackBarHostState = remember { SnackbarHostState() }
        val context = LocalContext.current
        val tip = stringResource(R.string.connecting_tip)
        // Read from AdTracker once, when Home first composes, and never updated afterwards while
        // it stays composed.
        val showRegionTip by remember { mutableStateOf(AdTracker.getBoolean(AdTracker.Keys.regionTip)) }
        // This starts from the stored connected flag and also turns true as soon as a connected
        // state is seen.
        var hasConnected by remember { mutableStateOf(AdTracker.getBoolean(AdTracker.Keys.connected, false)) }
        val disconnectedTip = stringResource(R.string.disconnected_tip)
        val ready by viewModel.getProfilePrepared().collectAsState()
        val showBottomSheet = remember { mutableStateOf(false) }
        // The cast throws unless the composition's context is an Activity.
        val activity = LocalContext.current as Activity
        // Runs during composition, not in an effect. Sending Idle consumes the ShowRoute event so
        // later passes skip this block. The interstitial only appears if
        // AdTracker.shouldShowHomeAd() also agrees, and its callbacks only log or do nothing.
        if (homeViewModel.state.collectAsState().value is HomeEvent.ShowRoute && isHomeRoute) {
            AdLogger.log("show home ad.... ishome:$isHomeRoute")
            AdTracker.logEvent(AdTracker.Events.homeAd, "")
            homeViewModel.sendEvent(HomeEvent.Idle)
            if (AdTracker.shouldShowHomeAd()) {
                AdManager.showInterstitialAd(
                    activity,
                    null,
                    show = { logHomeAdShown(it) },
                    after = { logHomeAdClosed() },
                    click = { emptyClick() },
                )
            }
        }
        // Asks for notification permission on the pass where the profile is ready and
        // askPermission is set. The flag is cleared in the same pass, so later passes stop
        // composing the request, and the grant callback does nothing.
        if (ready) {
            if (AdTracker.askPermission) {
                requestNotificationPermission { emptyAction() }
                AdTracker.askPermission = false
            }
        }
        val startMark = remember { mutableLongStateOf(CooldownStore.instance.getTimeStamp()) }
        // Computed from the shared AppGlobals.startTime, so coming back to Home during a
        // connection resumes the count: a start 90000 ms ago gives 90.
        var elapsedSeconds by remember {
            mutableLongStateOf((Calendar.getInstance().timeInMillis - AppGlobals.startTime) / 1000)
        }
        // Ticks the connection timer once per second while connected
        LaunchedEffect(elapsedSeconds, buttonState) {
            // Keyed on elapsedSeconds and buttonState, so every new value written to
            // elapsedSeconds relaunches the effect for the next tick. While connected and with
            // startTime unchanged, delay waits at least 1000 ms, so each computed value exceeds
            // the previous one and the loop continues.
            delay(1000L)
            if (buttonState != ConnectionStatus.Connected) {
                // If elapsedSeconds is already 0, this write doesn't change the key, so the effect
                // isn't relaunched; while not connected, it runs again only when buttonState
                // changes.
                elapsedSeconds = 0L
                // While not connected, startTime is moved to now on every tick. When the state
                // turns Connected, the timer therefore starts from at most about one second.
                AppGlobals.startTime = Calendar.getInstance().timeInMillis
                return@LaunchedEffect
            }
            // This uses integer division, so it truncates. For example, startTime 10:00:00.000
            // and now 10:00:05.400 give 5400 / 1000 = 5.
            elapsedSeconds = (Calendar.getInstance().timeInMillis - AppGlobals.startTime) / 1000
        }

        // Derived anew on every composition. The checks run in the order connecting, connected,
        // failed, disconnected, so the first predicate that holds decides; a pending Destination
        // adds side effects such as navigation in the matching branch.
        val newButtonState: ConnectionStatus
        if (connectivityState.value.isConnecting()) {
            newButtonState = ConnectionStatus.Connecting
        } else if (connectivityState.value.isConnected()) {
            // Persists that a connection has succeeded and sets hasConnected, which together with
            // the stored tip flag allows the region tip.
            AdTracker.putBoolean(AdTracker.Keys.connected, true)
            hasConnected = true
            // With Destination.Second pending, reaching connected restarts the timer from now,
            // clears the destination, adds a non-null record to history and opens
            // ConnectionSuccess.
            if (destination == Destination.Second) {
                AppGlobals.startTime = Calendar.getInstance().timeInMillis
                viewModel.clearDestination()
                val record = viewModel.record.value
                if (record != null) {
                    HistoryStore.add(record)
                }
                onNavigation(Routes.ConnectionSuccess)
                // This pass still shows Connecting; once the cleared destination is collected, the
                // next pass takes the else branch and shows Connected.
                newButtonState = ConnectionStatus.Connecting
            } else {
                newButtonState = ConnectionStatus.Connected
            }
        } else if (connectivityState.value.isFailed()) {
            // A failure opens ConnectionFailed only when Destination.Second is pending; otherwise
            // the button just returns to Disconnected.
            if (destination == Destination.Second) {
                viewModel.clearDestination()
                onNavigation(Routes.ConnectionFailed)
            }
            newButtonState = ConnectionStatus.Disconnected
        } else if (connectivityState.value.isDisconnected()) {
            // Each pending destination maps to one reaction: Third opens Disconnection, Second
            // opens ConnectionFailed, and Fourth shows disconnectedTip in a snackbar. With none of
            // them pending, only the button state changes.
            if (destination == Destination.Third) {
                viewModel.clearDestination()
                onNavigation(Routes.Disconnection)
            } else if (destination == Destination.Second) {
                viewModel.clearDestination()
                onNavigation(Routes.ConnectionFailed)
            } else if (destination == Destination.Fourth) {
                viewModel.clearDestination()
                showMessage(scope, snackBarHostState, disconnectedTip)
            }
            newButtonState = ConnectionStatus.Disconnected
        } else {
            // Any state matching none of the four predicates is shown as Disconnected.
            newButtonState = ConnectionStatus.Disconnected
        }
        // Written during composition; when the value differs from the last one, the timer effect
        // keyed on buttonState restarts.
        buttonState = newButtonState

        val showDisconnectDialog = remember { mutableStateOf(false) }
        // The dialog only confirms a disconnect already prepared by the button. Confirm hides it
        // and disconnects; dismiss clears the destination and hides it, and doesn't disconnect by
        // itself.
        if (showDisconnectDialog.value) {
            DisconnectDialog(
                onConfirm = { confirmDisconnect(viewModel, showDisconnectDialog, connectivityState) },
                onDismiss = {
                    viewModel.clearDestination()
                    showDisconnectDialog.value = false
                }
            )
        }

        val messageState = viewModel.getEvents().collectAsState()
        LaunchedEffect(messageState.value) {
            if (messageState.value is ShowMessageState.Message) {
                // The snackbar is launched in the screen's scope rather than shown directly in
                // this effect. If resetEvent changes the collected value, this effect restarts and
                // its coroutine is cancelled, but a snackbar running in scope keeps showing. The
                // value is read again inside because it may have changed by the time the launch
                // runs.
                scope.launch {
                    val current = messageState.value
                    if (current is ShowMessageState.Message) {
                        // Once started, the message is spent: a new Home doesn't show it again.
                        viewModel.resetEvent()
                        snackBarHostState.showSnackbar(current.msg)
                    }
                }
            }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the owner, so the observer moves when the owner changes and is removed when
        // Home leaves composition; without the removal, each visit would add another observer.
        DisposableEffect(lifecycleOwner) {
            observeLifecycle(lifecycleOwner, viewModel, connectivityState)
        }

        val progress = remember { Animatable(0.083f) }
        LaunchedEffect(buttonState, ready) {
            if (ready) {
                if (buttonState == ConnectionStatus.Connecting) {
                    val config = AppGlobals.selectedServer
                    progress.animateTo(
                        0.94f,
                        tween(if (config != null) config.timeout + AdTracker.extraTimeout else 5000)
                    )
                } else if (buttonState != ConnectionStatus.Connected) {
                    progress.snapTo(0.083f)
                } else {
                    progress.snapTo(1.0f)
                }
            }
        }

        // Back while connecting shows the tip instead of leaving; otherwise the task goes to the
        // background. The menu button opens the sheet only when handleSnackbarClick allows it.
        DefaultScaffold(
            modifier = Modifier.fillMaxSize(),
            title = "",
            onBack = { handleBack(scope, context, connectivityState, snackBarHostState, tip) },
            showBackIcon = false,
            actions = {
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(Color(0x4DFFFFFF), CircleShape)
                        .clickable {
                            handleSnackbarClick(tip, scope, connectivityState, snackBarHostState) {
                                showBottomSheet.value = true
                            }
                        }
                        .padding(10.dp)
                ) {
                    Image(painter = painterResource(R.drawable.ic_menu), contentDescription = null)
                }
            },
            snackbarHost = {
                SnackbarHost(
                    hostState = snackBarHostState,
                    modifier = Modifier.navigationBarsPadding(),
                ) { data -> Snackbar(snackbarData = data) }
            },
        ) {
            // Capped at 400 dp wide and scrolls vertically when taller than the available space.
            Column(
                modifier = Modifier
                    .widthIn(max = 400.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The click reads connectivityState at tap time. A disconnected state starts a
                // connection; a connected one only prepares the disconnect and asks for
                // confirmation, leaving the disconnect itself to the dialog.
                ConnectionButton(
                    modifier = Modifier,
                    status = buttonState,
                    timerSeconds = elapsedSeconds,
                    onClick = {
                        if (connectivityState.value.isDisconnected()) {
                            connectVpn(viewModel)
                        } else {
                            if (connectivityState.value.isConnected()) {
                                AdTracker.setScene(AdTracker.Scenes.disconnect)
                                viewModel.prepareDisconnect()
                                showDisconnectDialog.value = true
                            } else if (connectivityState.value == ConnectionStateType.LOADING_AD) {
                                // While an ad is loading, markReady and disconnect run at once,
                                // and the confirmation dialog is then shown as in the connected
                                // case.
                                viewModel.markReady()
                                viewModel.disconnect(!connectivityState.value.isConnecting())
                                AdTracker.logEvent(AdTracker.Events.stopClick, "")
                                viewModel.prepareDisconnect()
                                showDisconnectDialog.value = true
                            } else {
                                // Any other state that isn't disconnected clears the destination
                                // and disconnects without a dialog; the flag passed to disconnect
                                // is false whenever isConnecting() holds.
                                viewModel.clearDestination()
                                viewModel.disconnect(!connectivityState.value.isConnecting())
                                AdTracker.logEvent(AdTracker.Events.stopClick, "")
                            }
                            usageBack = usage.copy()
                        }
                    }
                )
                VerticalSpacer(20)
                // The tip needs both the stored flag and at least one connection seen. While
                // connecting, every route chosen here is blocked and the tip message is shown
                // instead.
                RegionSelector(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    serverConfig = AppGlobals.selectedServer ?: ServerConfig.empty(),
                    showTip = showRegionTip && hasConnected,
                    onClick = { route ->
                        handleSnackbarClick(tip, scope, connectivityState, snackBarHostState) {
                            onNavigation(route)
                        }
                    }
                )
            }
        }

        // Picking a route navigates and then closes the sheet; dismissing just closes it.
        if (showBottomSheet.value) {
            MenuScreen(
                Modifier.fillMaxHeight(),
                { route -> onRouteSelected(onNavigation, showBottomSheet, route) },
                { hideBottomSheet(showBottomSheet) },
            )
        }
    }

    /**
     * Draws the foreground PAG animation with an overlay chosen by status: the formatted timer
     * when connected, a second PAG loading animation when connecting, and a power icon with the
     * Lottie loader when disconnected. The whole column is one click target without a ripple, and
     * the caption uses its own mapping rather than ConnectionStatus.label.
     */
    @Composable
    fun ConnectionButton(
        modifier: Modifier = Modifier,
        status: ConnectionStatus = ConnectionStatus.Disconnected,
        timerSeconds: Long = 0L,
        onClick: () -> Unit
    ) {
        var statusText by remember { mutableStateOf("Tap to connect") }
        // Replaced on every composition before it is read, so the remembered start value never
        // shows and the caption always matches status.
        statusText = when (status) {
            ConnectionStatus.Connected -> "Tap to disconnect"
            ConnectionStatus.Connecting -> "Tap to stop"
            ConnectionStatus.Disconnected -> "Tap to connect"
        }
        // indication = null removes the press ripple; the interaction source is remembered so it
        // survives recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        Column(
            modifier = modifier.clickable(interactionSource = interactionSource, indication = null) { onClick() },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(contentAlignment = Alignment.Center) {
                renderPagImage(Modifier.size(256.dp), "foreground.pag")
                when (status) {
                    // timerSeconds is formatted by TimeFormats.formatDuration; the value comes
                    // from HomeScreen's ticking effect.
                    ConnectionStatus.Connected -> Text(
                        text = TimeFormats.formatDuration(timerSeconds),
                        color = Color(0xFF6622CC),
                        fontSize = 29.sp,
                        fontWeight = FontWeight.Bold
                    )
                    ConnectionStatus.Connecting -> renderPagImage(Modifier.size(200.dp), "loading.pag")
                    ConnectionStatus.Disconnected -> {
                        Image(
                            painter = painterResource(R.drawable.ic_power),
                            contentDescription = null,
                            modifier = Modifier.size(80.dp)
                        )
                        LoadingAnimation(Modifier.offset(x = 20.dp))
                    }
                }
            }
            Image(
                painter = painterResource(R.drawable.ic_button_shadow),
                contentDescription = null,
                modifier = Modifier.size(25.dp)
            )
            Text(text = statusText, color = Color.White, fontSize = 16.sp)
        }
    }

    @Composable
    fun SpeedTestButton(modifier: Modifier = Modifier, onClick: (Routes) -> Unit) {
        // Padding comes after clickable, so the padded area is part of the click target that
        // routes to SpeedTest.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(Color(0x0DFFFFFF), RoundedCornerShape(20.dp))
                .clickable { onSpeedTestClick(onClick) }
                .padding(20.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Image(
                painter = painterResource(R.drawable.ic_speed_test),
                contentDescription = null,
                modifier = Modifier.size(80.dp)
            )
            VerticalSpacer(10)
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the label take the leftover width so the arrow stays at the end.
                Text("Speed Test", Modifier.weight(1f), color = Color.White)
                HorizontalSpacer(10)
                Image(
                    painter = painterResource(R.drawable.ic_arrow),
                    contentDescription = null,
                    modifier = Modifier
                )
            }
        }
    }

    /**
     * The snackbar runs in the given scope and is cancelled with it. showSnackbar queues behind
     * any snackbar already showing, so repeated calls show their messages one after another.
     */
    fun showMessage(
        scope: CoroutineScope,
        hostState: SnackbarHostState,
        message: String
    ) {
        scope.launch {
            hostState.showSnackbar(
                message = message,
                duration = SnackbarDuration.Short
            )
        }
    }

    private fun onSpeedTestClick(onClick: (Routes) -> Unit) {
        onClick(Routes.SpeedTest)
    }

    private fun onServerClick(onClick: (Routes) -> Unit) {
        onClick(Routes.Server)
    }

    private fun onLocationClick(onClick: (Routes) -> Unit) {
        // Location is constructed with a call on every tap, unlike SpeedTest and Server, which are
        // referenced as they are.
        onClick(Routes.Location())
    }

    private fun emptyClick() {
    }

    private fun logHomeAdClosed() {
        AdTracker.logEvent(AdTracker.Events.adClosed, AdTracker.Scenes.home)
    }

    /**
     * The Int passed by the ad's show callback isn't used; only the home-scene event is logged.
     */
    private fun logHomeAdShown(data: Int) {
        AdTracker.logEvent(AdTracker.Events.adShown, AdTracker.Scenes.home)
    }

    private fun createPagView(fileName: String, context: Context): PAGImageView {
        return PAGImageView(context).apply {
            setPath("assets://$fileName")
            setRepeatCount(-1)
            play()
        }
    }

    @Composable
    fun renderPagImage(modifier: Modifier = Modifier, fileName: String) {
        // The factory runs only when the view is first created, so a different fileName passed on
        // a later composition doesn't reload it.
        AndroidView(
            factory = { context -> createPagView(fileName, context) },
            modifier = modifier,
        )
    }

    /**
     * Hides the dialog before disconnecting; the flag passed to disconnect is false when the state
     * reports isConnecting().
     */
    private fun confirmDisconnect(
        viewModel: VpnViewModel,
        disconnectDialogShown: MutableState<Boolean>,
        connectivityState: State<ConnectionStateType>
    ) {
        disconnectDialogShown.value = false
        viewModel.disconnect(!connectivityState.value.isConnecting())
    }

    /**
     * The profile is saved from the current server before reloading, so the reload uses it. With
     * no server selected, saveProfile receives null. The connection then starts.
     */
    @JvmStatic
    fun connectVpn(vpnViewModel: VpnViewModel) {
        // HomeScreen's button calls this only when the state reports isDisconnected(); the connect
        // click is logged before any profile work.
        AdTracker.logEvent(AdTracker.Events.connectClick, "")
        vpnViewModel.markReady()
        vpnViewModel.saveProfile(AppGlobals.selectedServer?.let { ConfigMappingKt.toRecordConfig(it) })
        vpnViewModel.reloadProfile()
        vpnViewModel.connectWhenReady()
    }

    private fun hideBottomSheet(showBottomSheet: MutableState<Boolean>) {
        showBottomSheet.value = false
    }

    /**
     * An extension on DisposableEffectScope so it can call onDispose; its result must be the last
     * expression of the DisposableEffect block that calls it.
     */
    private fun DisposableEffectScope.observeLifecycle(
        lifecycleOwner: LifecycleOwner,
        viewModel: VpnViewModel,
        connectivityState: State<ConnectionStateType>
    ): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            onLifecycleEvent(viewModel, connectivityState, event)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        return onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    private fun onLifecycleEvent(
        viewModel: VpnViewModel,
        connectivityState: State<ConnectionStateType>,
        event: Lifecycle.Event
    ) {
        Log.d("TAG", "$event!!")
        // Stop an ongoing connection attempt once the last started activity goes to the background
        if (event == Lifecycle.Event.ON_STOP && connectivityState.value.isConnecting() && ForegroundTracker.startedCount - 1 <= 0) {
            AdTracker.logEvent(AdTracker.Events.backgroundStop, "")
            // The destination is cleared before disconnecting, so none of HomeScreen's destination
            // branches react to the disconnect this causes.
            viewModel.clearDestination()
            viewModel.disconnect(false)
            Log.d("TAG", "$event!!@@")
        }
    }

    /**
     * Outside an attempt, moveTaskToBack(true) sends the whole task to the background instead of
     * finishing the activity; context must be an Activity for the cast.
     */
    private fun handleBack(
        scope: CoroutineScope,
        context: Context,
        state: State<ConnectionStateType>,
        hostState: SnackbarHostState,
        message: String
    ) {
        if (state.value.isConnecting()) {
            scope.launch {
                hostState.showSnackbar(
                    message = message,
                    duration = SnackbarDuration.Short
                )
            }
        } else {
            (context as Activity).moveTaskToBack(true)
        }
    }

    private fun onRouteSelected(
        onNavigation: (Routes) -> Unit,
        showBottomSheet: MutableState<Boolean>,
        route: Routes
    ) {
        onNavigation(route)
        showBottomSheet.value = false
    }

    fun handleSnackbarClick(
        message: String,
        scope: CoroutineScope,
        connectivityState: State<ConnectionStateType>,
        hostState: SnackbarHostState,
        connectingMessage: String = message,
        onAllowed: () -> Unit
    ) {
        // While an attempt is in progress, navigation and the menu are blocked and only the
        // message is shown. connectingMessage defaults to message.
        if (connectivityState.value.isConnecting()) {
            // showSnackbar suspends until the message is dismissed, and repeated taps queue
            // further snackbars behind it.
            scope.launch {
                hostState.showSnackbar(
                    message = connectingMessage,
                    duration = SnackbarDuration.Short
                )
            }
        } else {
            onAllowed()
        }
    }

    /**
     * Below API 33, the callback runs at once during composition. From API 33 on, the request is
     * launched only if notifications are currently disabled, and the callback runs only when the
     * user grants it; if notifications are already enabled, the callback isn't called.
     */
    @Composable
    fun requestNotificationPermission(onPermissionGrant: () -> Unit) {
        val context = LocalContext.current

        // Skip runtime check for API < 33
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            onPermissionGrant()
        } else {
            val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) {
                    onPermissionGrant()
                }
            }

            // Check if notifications are already enabled
            val isEnabled = remember {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.areNotificationsEnabled()
            }

            // isEnabled never changes after the first check, so the launch happens at most once
            // per entry into composition.
            LaunchedEffect(isEnabled) {
                if (!isEnabled) {
                    launcher.launch("android.permission.POST_NOTIFICATIONS")
                }
            }
        }
    }

    private fun emptyAction() {
    }

    /**
     * Removes observer from owner's lifecycle when disposed, after logging; this is the same
     * cleanup that observeLifecycle returns through onDispose.
     */
    class LifecycleDisposable(
        private val owner: LifecycleOwner,
        private val observer: LifecycleObserver
    ) : DisposableEffectResult {
        override fun dispose() {
            Log.d("TAG", "onDispose!!")
            owner.lifecycle.removeObserver(observer)
        }
    }

    class ShowShortMessage(
        private val hostState: SnackbarHostState,
        private val message: String
    ) {
        /**
         * Suspends until the snackbar is dismissed or its short duration runs out.
         */
        suspend fun show() {
            hostState.showSnackbar(
                message = message,
                duration = SnackbarDuration.Short
            )
        }
    }

    /**
     * Shows the current message for a long duration and then calls connectWhenReady, so the
     * connection starts only after the snackbar has gone.
     */
    class ShowMessageAndDismiss(
        private val hostState: SnackbarHostState,
        private val viewModel: VpnViewModel,
        private val state: State<ShowMessageState>
    ) {
        suspend fun show() {
            // The cast throws if the state is Empty, so show must only run while a Message is
            // held.
            val message = state.value as ShowMessageState.Message
            hostState.showSnackbar(
                message = message.msg,
                duration = SnackbarDuration.Long
            )
            viewModel.connectWhenReady()
        }
    }
}
