/*
 * Renders SpeedTestScreen for Routes.SpeedTest. invoke casts the host's arguments, and
 * renderContent passes the screen a single back handler. That handler logs its flag, sends a Home
 * event to the HomeViewModel when the flag is true, and returns Home with the back stack cleared.
 */
package com.dalvalia.network.securevpn.app.component;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.adloader.AdLogger;

import kotlin.Unit;

import speedtest.SpeedTestScreenKt;

import app.vpn2.HomeEvent;
import app.vpn2.HomeViewModel;

import androidx.compose.animation.AnimatedContentScope;

public final class SpeedTestContent implements Function4 {
    /**
     * Read only by the back handler, when showAdOnBack is true.
     */
    public final HomeViewModel homeViewModel;
    public final NavHostController navController;

    public SpeedTestContent(HomeViewModel homeViewModel, NavHostController navController) {
        this.homeViewModel = homeViewModel;
        this.navController = navController;
    }

    /**
     * Only one callback is passed, so every exit wired from here leads to navigateHome.
     */
    public final void renderContent(AnimatedContentScope composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        SpeedTestScreenKt.SpeedTestScreen(
                null,
                showAd -> handleBackAd(homeViewModel, navController, showAd.booleanValue()),
                $composer, 0, 1);
    }

    /**
     * Example: true logs showAdOnBack:true, sends HomeEvent.ShowRoute(Routes.Home) and clears to
     * Home; false clears to Home without the event.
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
     * Host entry point; casts and forwards the four arguments.
     */
    @Override
    public Object invoke(Object composable, Object entry, Object composer, Object changed) {
        this.renderContent((AnimatedContentScope) composable, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
