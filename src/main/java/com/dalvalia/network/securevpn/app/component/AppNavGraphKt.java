/*
 * Sets up the app's navigation host in Compose. AppNavHost resolves the modifier and two view
 * models, looking each view model up from the current ViewModelStoreOwner when the caller leaves
 * it defaulted. It then remembers one nav controller and picks the start route from the vpn-active
 * flow in AppGlobals. buildNavGraph registers twelve destinations, one for each Routes class it
 * names, and each is backed by a content class that gets only the controller and view models it
 * needs. When the restart scope reruns, AppNavHostWithFlags calls AppNavHost again with the values
 * resolved on the previous pass, while isHomeRoute and navigateHome are helpers the content
 * classes call to test for Home and to return to it with the back stack cleared.
 */
package com.dalvalia.network.securevpn.app.component;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.Navigator;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.NavDeepLink;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import androidx.compose.ui.Modifier;

import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.adloader.AdLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import app.vpn2.HomeViewModel;
import app.vpn2.VpnViewModel;

import vpn.AppGlobals;

/**
 * All members are static; the class only holds the navigation host composable and the helpers the
 * destination classes call.
 */
public abstract class AppNavGraphKt {
    /**
     * Composable that builds the whole navigation host. defaultMask bit 1 marks the modifier as
     * defaulted, bit 2 the VpnViewModel and bit 4 the HomeViewModel, so defaultMask 7 means the
     * caller passed nothing and all three are filled in here. changedParam holds the caller's
     * change flags and seeds slotBits, which the skip test below reads.
     */
    public static final void AppNavHost(Modifier modifier, VpnViewModel vpnViewModel, HomeViewModel homeViewModel, Composer composer, int changedParam, int defaultMask) {
        HomeViewModel homeVm;
        VpnViewModel vpnVm;
        Modifier modifierValue;

        // Opens the restart group that endRestartGroup closes near the end; both the skipping
        // branch and the full branch fall through to that call, so the group stays balanced.
        Composer composerImpl = composer.startRestartGroup(-1576500948);
        int slotBits = changedParam;
        int modifierDefaulted = defaultMask & 1;
        if (modifierDefaulted != 0) {
            slotBits |= 6;
            modifierValue = modifier;
        } else if ((slotBits & 14) == 0) {
            // The composer is asked whether the modifier changed only when the caller sent no
            // change information for it, and the answer is folded into slotBits.
            slotBits |= composerImpl.changed(modifier) ? 4 : 2;
            modifierValue = modifier;
        } else {
            modifierValue = modifier;
        }
        int vpnViewModelDefaulted = defaultMask & 2;
        if (vpnViewModelDefaulted != 0) {
            // A defaulted VpnViewModel is flagged in slotBits here but only looked up later,
            // inside the defaults region.
            slotBits |= 0x10;
        }
        int homeViewModelDefaulted = defaultMask & 4;
        // Skip when both view models are defaulted, nothing changed and the composer allows skipping
        if ((defaultMask & 6) == 6 && ((homeViewModelDefaulted != 0 ? slotBits | 0x80 : slotBits) & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            // Skipping keeps the incoming references untouched. Example: defaultMask 2 (only the
            // VpnViewModel defaulted) gives 2 & 6 = 2, so such a call never takes this branch and
            // always runs the full body.
            homeVm = homeViewModel;
            vpnVm = vpnViewModel;
        } else {
            // Opens the defaults region that endDefaults closes; both view model lookups must stay
            // between the two calls.
            composerImpl.startDefaults();
            // When bit 1 of changedParam is set and composerImpl.getDefaultsInvalid() is false, the view models
            // passed in are kept and no lookup happens. The restart path through
            // AppNavHostWithFlags always sets that bit.
            if ((changedParam & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                vpnVm = vpnViewModel;
                homeVm = homeViewModel;
            } else {
                // A defaulted modifier becomes Modifier.Companion.
                modifierValue = modifierDefaulted != 0 ? Modifier.Companion : modifierValue;
                if (vpnViewModelDefaulted != 0) {
                    // The VpnViewModel is created through the factory from
                    // VpnViewModel.Companion.getFactory(); the HomeViewModel lookup below passes
                    // no factory at all.
                    ViewModelProvider.Factory factory = VpnViewModel.Companion.getFactory();
                    composerImpl.startReplaceableGroup(1729797275);
                    // The owner is read from the LocalViewModelStoreOwner composition local, so
                    // this composable must sit under an owner; otherwise composition stops with
                    // the IllegalStateException below.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that offer default creation extras supply them. Any other owner gets
                    // CreationExtras.Empty.INSTANCE.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // With a null key the store keeps one instance per owner and class, so each
                    // composition under the same owner gets the same VpnViewModel back.
                    ViewModel vm = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(VpnViewModel.class), owner, null, factory, extras, composerImpl, 4096, 0);
                    composerImpl.endReplaceableGroup();
                    vpnVm = (VpnViewModel) vm;
                } else {
                    vpnVm = vpnViewModel;
                }
                if (homeViewModelDefaulted != 0) {
                    // The HomeViewModel is resolved the same way, with its own replaceable group
                    // and its own owner and extras lookup.
                    composerImpl.startReplaceableGroup(1729797275);
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    ViewModel vm = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), owner, null, null, extras, composerImpl, 0, 0);
                    composerImpl.endReplaceableGroup();
                    homeVm = (HomeViewModel) vm;
                } else {
                    homeVm = homeViewModel;
                }
            }
            composerImpl.endDefaults();
            // The controller is remembered across recompositions, so there is one back stack, and
            // buildNavGraph hands it to every destination's content class.
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composerImpl, 8);
            // Collects AppGlobals.INSTANCE.getVpnActiveState() as State; each newly emitted value
            // recomposes this body and feeds the start-route choice below.
            State isFirstOpen = SnapshotStateKt.collectAsState(AppGlobals.INSTANCE.getVpnActiveState(), null, composerImpl, 8, 1);
            // Runs on every full pass of this body, so the flag is logged on each recomposition,
            // not only when it changes.
            AdLogger.INSTANCE.log("show cc " + isFirstOpen(isFirstOpen));
            composerImpl.startReplaceGroup(448966461);
            // The start-route state is created only while the slot still holds Composer.Companion.getEmpty(), so later
            // compositions reuse the same object.
            Object value = composerImpl.rememberedValue();
            if (value == Composer.Companion.getEmpty()) {
                // Example: a collected true yields Routes.Guidance.INSTANCE and false yields
                // Routes.Home.INSTANCE; the derived state notifies readers only when the chosen
                // route differs from the previous one.
                value = SnapshotStateKt.derivedStateOf(() -> startRoute(isFirstOpen));
                composerImpl.updateRememberedValue(value);
            }
            State startRouteState = (State) value;
            composerImpl.endReplaceGroup();
            VpnViewModel vpnCapture = vpnVm;
            Modifier modifierCapture = modifierValue;
            HomeViewModel homeCapture = homeVm;
            // currentRoute reads the derived state during composition, so a new start route
            // recomposes the host. buildNavGraph registers both possible start routes, Guidance
            // and Home. The trailing lambda calls it with the resolved modifier, view models and
            // controller.
            NavHostKt.NavHost(navController, currentRoute(startRouteState), null, null, null, null, null, null, null, null, null,
                    builder -> buildNavGraph(vpnCapture, navController, modifierCapture, homeCapture, builder), composerImpl, 8, 0, 2044);
        }
        // endRestartGroup returns null when nothing read in this group can invalidate it, and only
        // then is no rerun callback registered.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The rerun gets the resolved modifier and view models rather than the caller's
            // originals, together with the unchanged changedParam and defaultMask.
            Modifier modifierCapture = modifierValue;
            VpnViewModel vpnCapture = vpnVm;
            HomeViewModel homeCapture = homeVm;
            scope.updateScope((nestedComposer, nestedChanged) -> AppNavHostWithFlags(modifierCapture, vpnCapture, homeCapture, changedParam, defaultMask, nestedComposer, nestedChanged));
        }
    }

    /**
     * Unboxes the state's Boolean, so a null value would throw NullPointerException; calling
     * getValue inside composition or derivedStateOf records the read for invalidation.
     */
    public static final boolean isFirstOpen(State isFirstOpen$delegate) {
        return (Boolean) isFirstOpen$delegate.getValue();
    }

    /**
     * Maps the collected flag to a start route; it runs inside the derivedStateOf lambda, so its
     * state read is tracked there.
     */
    public static final Routes startRoute(State isFirstOpen$delegate) {
        return isFirstOpen(isFirstOpen$delegate) ? Routes.Guidance.INSTANCE : Routes.Home.INSTANCE;
    }

    /**
     * Reads the derived start route; the cast expects the state to hold a Routes value.
     */
    public static final Routes currentRoute(State startRoute$delegate) {
        return (Routes) startRoute$delegate.getValue();
    }

    /**
     * Every route goes through the same steps: wrap its content class, make the argument map and
     * deep-link list, attach each link, pass null to the five transition setters, then add it with builder.destination.
     * Guidance shows RouteSelectContent, Home shows ConnectionRouteContent, Mine shows
     * MineRouteContent, Disconnection shows MainRouteContent, Menu.ProxyApps shows
     * BackButtonContent, and Menu.Faqs shows PopBackContent.
     */
    public static final Unit buildNavGraph(VpnViewModel vpnViewModel, NavHostController navController, Modifier modifier, HomeViewModel homeViewModel, NavGraphBuilder builder) {
        ComposableLambda guidanceContent = ComposableLambdaKt.composableLambdaInstance(-2145304181, true, new RouteSelectContent(vpnViewModel, navController));
        // Every destination below uses an empty type map and an empty deep-link list, so each
        // deepLink loop runs zero times and no custom NavType is supplied for any route class's
        // properties.
        Map guidanceArgs = MapsKt.emptyMap();
        List guidanceLinks = CollectionsKt.emptyList();
        // The builder is bound to the provider's ComposeNavigator and keyed by the route's Kotlin
        // class, so navigating with an instance of Routes.Guidance reaches this destination.
        ComposeNavigatorDestinationBuilder guidanceDest = new ComposeNavigatorDestinationBuilder(builder.getProvider().getNavigator(ComposeNavigator.class), Reflection.getOrCreateKotlinClass(Routes.Guidance.class), guidanceArgs, (Function4) guidanceContent);
        Iterator guidanceLinkIt = guidanceLinks.iterator();
        while (guidanceLinkIt.hasNext()) {
            NavDeepLink deepLink = (NavDeepLink) guidanceLinkIt.next();
            guidanceDest.deepLink(deepLink);
        }
        // Passing null to all five transition setters gives this destination no animations of its
        // own.
        guidanceDest.setEnterTransition(null);
        guidanceDest.setExitTransition(null);
        guidanceDest.setPopEnterTransition(null);
        guidanceDest.setPopExitTransition(null);
        guidanceDest.setSizeTransform(null);
        // destination builds the configured destination and adds it to the graph, so every setter
        // above has to run before this call.
        builder.destination(guidanceDest);

        // Home is the only destination that receives the host's modifier; it also gets both view
        // models and the controller.
        ComposableLambda mainContent = ComposableLambdaKt.composableLambdaInstance(388094196, true, new ConnectionRouteContent(modifier, vpnViewModel, homeViewModel, navController));
        Map mainArgs = MapsKt.emptyMap();
        List mainLinks = CollectionsKt.emptyList();
        ComposeNavigatorDestinationBuilder mainDest = new ComposeNavigatorDestinationBuilder(builder.getProvider().getNavigator(ComposeNavigator.class), Reflection.getOrCreateKotlinClass(Routes.Home.class), mainArgs, (Function4) mainContent);
        Iterator mainLinkIt = mainLinks.iterator();
        while (mainLinkIt.hasNext()) {
            NavDeepLink deepLink = (NavDeepLink) mainLinkIt.next();
            mainDest.deepLink(deepLink);
        }
        mainDest.setEnterTransition(null);
        mainDest.setExitTransition(null);
        mainDest.setPopEnterTransition(null);
        mainDest.setPopExitTransition(null);
        mainDest.setSizeTransform(null);
        builder.destination(mainDest);

        // Mine, Privacy, ProxyApps and Faqs are given only the controller.
        ComposableLambda menuContent = ComposableLambdaKt.composableLambdaInstance(631631059, true, new MineRouteContent(navController));
        Map menuArgs = MapsKt.emptyMap();
        List menuLinks = CollectionsKt.emptyList();
        ComposeNavigatorDestinationBuilder menuDest = new ComposeNavigatorDestinationBuilder(builder.getProvider().getNavigator(ComposeNavigator.class), Reflection.getOrCreateKotlinClass(Routes.Mine.class), menuArgs, (Function4) menuContent);
        Iterator menuLinkIt = menuLinks.iterator();
        while (menuLinkIt.hasNext()) {
            NavDeepLink deepLink = (NavDeepLink) menuLinkIt.next();
            menuDest.deepLink(deepLink);
        }
        menuDest.setEnterTransition(null);
        menuDest.setExitTransition(null);
        menuDest.setPopEnterTransition(null);
        menuDest.setPopExitTransition(null);
        menuDest.setSizeTransform(null);
        builder.destination(menuDest);

        ComposableLambda privacyContent = ComposableLambdaKt.composableLambdaInstance(875167922, true, new PrivacyContent(navController));
        Map privacyArgs = MapsKt.emptyMap();
        List privacyLinks = CollectionsKt.emptyList();
        ComposeNavigatorDestinationBuilder privacyDest = new ComposeNavigatorDestinationBuilder(builder.getProvider().getNavigator(ComposeNavigator.class), Reflection.getOrCreateKotlinClass(Routes.Menu.Privacy.class), privacyArgs, (Function4) privacyContent);
        Iterator privacyLinkIt = privacyLinks.iterator();
        while (privacyLinkIt.hasNext()) {
            NavDeepLink deepLink = (NavDeepLink) privacyLinkIt.next();
            privacyDest.deepLink(deepLink);
        }
        privacyDest.setEnterTransition(null);
        privacyDest.setExitTransition(null);
        privacyDest.setPopEnterTransition(null);
        privacyDest.setPopExitTransition(null);
        privacyDest.setSizeTransform(null);
        builder.destination(privacyDest);

        // No arguments are supplied here; LocationContent decodes the route's own arguments from
        // the back-stack entry when it renders.
        ComposableLambda locationContent = ComposableLambdaKt.composableLambdaInstance(1118704785, true, new LocationContent(homeViewModel, navController));
        Map locationArgs = MapsKt.emptyMap();
        List locationLinks = CollectionsKt.emptyList();
        ComposeNavigatorDestinationBuilder locationDest = new ComposeNavigatorDestinationBuilder(builder.getProvider().getNavigator(ComposeNavigator.class), Reflection.getOrCreateKotlinClass(Routes.Location.class), locationArgs, (Function4) locationContent);
        Iterator locationLinkIt = locationLinks.iterator();
        while (locationLinkIt.hasNext()) {
            NavDeepLink deepLink = (NavDeepLink) locationLinkIt.next();
            locationDest.deepLink(deepLink);
        }
        locationDest.setEnterTransition(null);
        locationDest.setExitTransition(null);
        locationDest.setPopEnterTransition(null);
        locationDest.setPopExitTransition(null);
        locationDest.setSizeTransform(null);
        builder.destination(locationDest);

        ComposableLambda speedTestContent = ComposableLambdaKt.composableLambdaInstance(1362241648, true, new SpeedTestContent(homeViewModel, navController));
        Map speedTestArgs = MapsKt.emptyMap();
        List speedTestLinks = CollectionsKt.emptyList();
        ComposeNavigatorDestinationBuilder speedTestDest = new ComposeNavigatorDestinationBuilder(builder.getProvider().getNavigator(ComposeNavigator.class), Reflection.getOrCreateKotlinClass(Routes.SpeedTest.class), speedTestArgs, (Function4) speedTestContent);
        Iterator speedTestLinkIt = speedTestLinks.iterator();
        while (speedTestLinkIt.hasNext()) {
            NavDeepLink deepLink = (NavDeepLink) speedTestLinkIt.next();
            speedTestDest.deepLink(deepLink);
        }
        speedTestDest.setEnterTransition(null);
        speedTestDest.setExitTransition(null);
        speedTestDest.setPopEnterTransition(null);
        speedTestDest.setPopExitTransition(null);
        speedTestDest.setSizeTransform(null);
        builder.destination(speedTestDest);

        // Apart from Home, Server is the only destination that receives both view models.
        ComposableLambda regionContent = ComposableLambdaKt.composableLambdaInstance(1605778511, true, new ServerContent(vpnViewModel, homeViewModel, navController));
        Map regionArgs = MapsKt.emptyMap();
        List regionLinks = CollectionsKt.emptyList();
        ComposeNavigatorDestinationBuilder regionDest = new ComposeNavigatorDestinationBuilder(builder.getProvider().getNavigator(ComposeNavigator.class), Reflection.getOrCreateKotlinClass(Routes.Server.class), regionArgs, (Function4) regionContent);
        Iterator regionLinkIt = regionLinks.iterator();
        while (regionLinkIt.hasNext()) {
            NavDeepLink deepLink = (NavDeepLink) regionLinkIt.next();
            regionDest.deepLink(deepLink);
        }
        regionDest.setEnterTransition(null);
        regionDest.setExitTransition(null);
        regionDest.setPopEnterTransition(null);
        regionDest.setPopExitTransition(null);
        regionDest.setSizeTransform(null);
        builder.destination(regionDest);

        // ConnectionSuccess, ConnectionFailed and Disconnection take the controller first and the
        // HomeViewModel second, which is the reverse of Location and SpeedTest.
        ComposableLambda connectionSuccessContent = ComposableLambdaKt.composableLambdaInstance(1849315374, true, new ConnectionSuccessContent(navController, homeViewModel));
        Map vpnSuccessArgs = MapsKt.emptyMap();
        List vpnSuccessLinks = CollectionsKt.emptyList();
        ComposeNavigatorDestinationBuilder vpnSuccessDest = new ComposeNavigatorDestinationBuilder(builder.getProvider().getNavigator(ComposeNavigator.class), Reflection.getOrCreateKotlinClass(Routes.ConnectionSuccess.class), vpnSuccessArgs, (Function4) connectionSuccessContent);
        Iterator vpnSuccessLinkIt = vpnSuccessLinks.iterator();
        while (vpnSuccessLinkIt.hasNext()) {
            NavDeepLink deepLink = (NavDeepLink) vpnSuccessLinkIt.next();
            vpnSuccessDest.deepLink(deepLink);
        }
        vpnSuccessDest.setEnterTransition(null);
        vpnSuccessDest.setExitTransition(null);
        vpnSuccessDest.setPopEnterTransition(null);
        vpnSuccessDest.setPopExitTransition(null);
        vpnSuccessDest.setSizeTransform(null);
        builder.destination(vpnSuccessDest);

        ComposableLambda connectionFailedContent = ComposableLambdaKt.composableLambdaInstance(2092852237, true, new ConnectionFailedContent(navController, homeViewModel));
        Map vpnFailedArgs = MapsKt.emptyMap();
        List vpnFailedLinks = CollectionsKt.emptyList();
        ComposeNavigatorDestinationBuilder vpnFailedDest = new ComposeNavigatorDestinationBuilder(builder.getProvider().getNavigator(ComposeNavigator.class), Reflection.getOrCreateKotlinClass(Routes.ConnectionFailed.class), vpnFailedArgs, (Function4) connectionFailedContent);
        Iterator vpnFailedLinkIt = vpnFailedLinks.iterator();
        while (vpnFailedLinkIt.hasNext()) {
            NavDeepLink deepLink = (NavDeepLink) vpnFailedLinkIt.next();
            vpnFailedDest.deepLink(deepLink);
        }
        vpnFailedDest.setEnterTransition(null);
        vpnFailedDest.setExitTransition(null);
        vpnFailedDest.setPopEnterTransition(null);
        vpnFailedDest.setPopExitTransition(null);
        vpnFailedDest.setSizeTransform(null);
        builder.destination(vpnFailedDest);

        ComposableLambda disconnectionContent = ComposableLambdaKt.composableLambdaInstance(-1958578196, true, new MainRouteContent(navController, homeViewModel));
        Map disconnectionArgs = MapsKt.emptyMap();
        List disconnectionLinks = CollectionsKt.emptyList();
        ComposeNavigatorDestinationBuilder disconnectionDest = new ComposeNavigatorDestinationBuilder(builder.getProvider().getNavigator(ComposeNavigator.class), Reflection.getOrCreateKotlinClass(Routes.Disconnection.class), disconnectionArgs, (Function4) disconnectionContent);
        Iterator disconnectionLinkIt = disconnectionLinks.iterator();
        while (disconnectionLinkIt.hasNext()) {
            NavDeepLink deepLink = (NavDeepLink) disconnectionLinkIt.next();
            disconnectionDest.deepLink(deepLink);
        }
        disconnectionDest.setEnterTransition(null);
        disconnectionDest.setExitTransition(null);
        disconnectionDest.setPopEnterTransition(null);
        disconnectionDest.setPopExitTransition(null);
        disconnectionDest.setSizeTransform(null);
        builder.destination(disconnectionDest);

        ComposableLambda proxyAppsContent = ComposableLambdaKt.composableLambdaInstance(-1328022818, true, new BackButtonContent(navController));
        Map proxyAppsArgs = MapsKt.emptyMap();
        List proxyAppsLinks = CollectionsKt.emptyList();
        ComposeNavigatorDestinationBuilder proxyAppsDest = new ComposeNavigatorDestinationBuilder(builder.getProvider().getNavigator(ComposeNavigator.class), Reflection.getOrCreateKotlinClass(Routes.Menu.ProxyApps.class), proxyAppsArgs, (Function4) proxyAppsContent);
        Iterator proxyAppsLinkIt = proxyAppsLinks.iterator();
        while (proxyAppsLinkIt.hasNext()) {
            NavDeepLink deepLink = (NavDeepLink) proxyAppsLinkIt.next();
            proxyAppsDest.deepLink(deepLink);
        }
        proxyAppsDest.setEnterTransition(null);
        proxyAppsDest.setExitTransition(null);
        proxyAppsDest.setPopEnterTransition(null);
        proxyAppsDest.setPopExitTransition(null);
        proxyAppsDest.setSizeTransform(null);
        builder.destination(proxyAppsDest);

        ComposableLambda faqsContent = ComposableLambdaKt.composableLambdaInstance(-1084485955, true, new PopBackContent(navController));
        Map faqsArgs = MapsKt.emptyMap();
        List faqsLinks = CollectionsKt.emptyList();
        ComposeNavigatorDestinationBuilder faqsDest = new ComposeNavigatorDestinationBuilder(builder.getProvider().getNavigator(ComposeNavigator.class), Reflection.getOrCreateKotlinClass(Routes.Menu.Faqs.class), faqsArgs, (Function4) faqsContent);
        Iterator faqsLinkIt = faqsLinks.iterator();
        while (faqsLinkIt.hasNext()) {
            NavDeepLink deepLink = (NavDeepLink) faqsLinkIt.next();
            faqsDest.deepLink(deepLink);
        }
        faqsDest.setEnterTransition(null);
        faqsDest.setExitTransition(null);
        faqsDest.setPopEnterTransition(null);
        faqsDest.setPopExitTransition(null);
        faqsDest.setSizeTransform(null);
        builder.destination(faqsDest);
        // Unit is returned because the NavHost builder parameter is a Kotlin function type.
        return Unit.INSTANCE;
    }

    /**
     * Callback target for the restart scope. It ORs 1 into changedParam before updateChangedFlags, so the
     * rerun takes the keep-arguments branch whenever composerImpl.getDefaultsInvalid() is false.
     */
    public static final Unit AppNavHostWithFlags(Modifier modifier, VpnViewModel vpnViewModel, HomeViewModel homeViewModel, int changedParam, int defaultMask, Composer composer, int updateChanged) {
        AppNavHost(modifier, vpnViewModel, homeViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1), defaultMask);
        return Unit.INSTANCE;
    }

    // Compares the last dot-separated segment of the current route with the Home route's class name
    public static final boolean isHomeRoute(NavHostController $this$isHomeRoute, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$isHomeRoute, "<this>");
        // startReplaceGroup is paired with the endReplaceGroup call placed before the only return. Any
        // added early return would have to call endReplaceGroup as well.
        $composer.startReplaceGroup(67265547);
        AdLogger logger = AdLogger.INSTANCE;
        StringBuilder message = new StringBuilder().append("route:");
        // currentBackStackEntryAsState turns the current entry into State, so a composable calling
        // this recomposes when navigation changes the top entry. This first read only feeds the
        // log line, which shows the full route and Home's simple class name.
        NavBackStackEntry currentEntry = NavHostControllerKt.currentBackStackEntryAsState($this$isHomeRoute, $composer, 8).getValue();
        String lastSegment = null;
        NavDestination currentDestination;
        String routeName;
        // A missing entry or destination leaves routeName null, which StringBuilder appends as the
        // text null.
        if (currentEntry != null && (currentDestination = currentEntry.getDestination()) != null) {
            routeName = currentDestination.getRoute();
        } else {
            routeName = null;
        }
        StringBuilder messageWithName = message.append(routeName).append(", name:");
        Routes.Home home = Routes.Home.INSTANCE;
        logger.log(messageWithName.append(home.getClass().getSimpleName()).toString());
        // The entry is read a second time, this time for the actual comparison.
        NavBackStackEntry entry = NavHostControllerKt.currentBackStackEntryAsState($this$isHomeRoute, $composer, 8).getValue();
        if (entry != null) {
            NavDestination destination = entry.getDestination();
            if (destination != null) {
                String route = destination.getRoute();
                if (route != null) {
                    // Example: route a.b.Routes.Home splits into [a, b, Routes, Home], and its
                    // last part Home equals the simple name of Routes.Home, so the result is true.
                    // A route with no dot splits into a single element, so last is never called on
                    // an empty list.
                    List segments = StringsKt.split(route, new String[]{"."}, false, 0);
                    if (segments != null) {
                        lastSegment = (String) CollectionsKt.last(segments);
                    }
                }
            }
        }
        // areEqual accepts null, so a missing entry, destination or route gives false.
        boolean isHome = Intrinsics.areEqual(lastSegment, home.getClass().getSimpleName());
        $composer.endReplaceGroup();
        return isHome;
    }

    /**
     * Navigates to Routes.Home with the options from navigateHomeWithPopUp. Popping inclusively up
     * to the graph's own id removes every entry in the graph first, so the new Home entry is left
     * alone on the back stack; Guidance, for instance, is gone after RouteSelectContent calls
     * this.
     */
    public static final void navigateHome(NavHostController navController) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        navController.navigate(Routes.Home.INSTANCE, (nav) -> navigateHomeWithPopUp(navController, nav));
    }

    public static final Unit navigateHomeWithPopUp(NavHostController navController, NavOptionsBuilder $this$navigate) {
        // The pop target comes from navController.getGraph().getId(), and popUpToInclusive passes true for
        // it.
        $this$navigate.popUpTo(navController.getGraph().getId(), (pop) -> popUpToInclusive(pop));
        return Unit.INSTANCE;
    }

    /**
     * Inclusive makes the graph's own entry pop too, not only the entries above it.
     */
    public static final Unit popUpToInclusive(PopUpToBuilder $this$popUpTo) {
        Intrinsics.checkNotNullParameter($this$popUpTo, "$this$popUpTo");
        $this$popUpTo.setInclusive(true);
        return Unit.INSTANCE;
    }
}
