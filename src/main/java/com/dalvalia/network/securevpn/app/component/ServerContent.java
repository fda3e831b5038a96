/*
 * Renders regionScreen for Routes.Server. invoke casts the host's arguments, and renderContent
 * gives the screen the VpnViewModel and a back handler. That handler logs, sends a Home event to
 * the HomeViewModel when its flag is true, and returns Home with the back stack cleared.
 */
package com.dalvalia.network.securevpn.app.component;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.adloader.AdLogger;

import kotlin.Unit;

import app.region.RegionPickerKt;

import app.vpn2.HomeEvent;
import app.vpn2.HomeViewModel;
import app.vpn2.VpnViewModel;

import androidx.compose.animation.AnimatedContentScope;

public final class ServerContent implements Function4 {
    /**
     * Passed straight to regionScreen; this class does not call it itself.
     */
    public final VpnViewModel vpnViewModel;
    /**
     * Used only by the back handler, to send the Home route event.
     */
    public final HomeViewModel homeViewModel;
    public final NavHostController navController;

    public ServerContent(VpnViewModel vpnViewModel, HomeViewModel homeViewModel, NavHostController navController) {
        this.vpnViewModel = vpnViewModel;
        this.homeViewModel = homeViewModel;
        this.navController = navController;
    }

    public final void renderContent(AnimatedContentScope composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        RegionPickerKt.regionScreen(
                null, vpnViewModel,
                showAd -> handleBackAd(homeViewModel, navController, showAd.booleanValue()),
                $composer, 64, 1);
    }

    /**
     * Example: showAdOnBack true sends HomeEvent.ShowRoute(Routes.Home) before navigateHome, while
     * false only logs and navigates.
     */
    private static final Unit handleBackAd(HomeViewModel $homeViewModel, NavHostController $navController, boolean showAdOnBack) {
        Intrinsics.checkNotNullParameter($navController, "$navController");
        AdLogger.INSTANCE.log("showAdOnBack:" + showAdOnBack);
        if (showAdOnBack) {
            $homeViewModel.sendEvent(new HomeEvent.ShowRoute(Routes.Home.INSTANCE));
        }
        AppNavGraphKt.navigateHome($navController);
        return Unit.INSTANCE;
    }

    /**
     * Host entry point; each argument is cast before renderContent runs.
     */
    @Override
    public Object invoke(Object composable, Object entry, Object composer, Object changed) {
        this.renderContent((AnimatedContentScope) composable, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
