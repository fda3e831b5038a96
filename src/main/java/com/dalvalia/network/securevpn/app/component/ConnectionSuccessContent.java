/*
 * Shows ConnectedScreen for Routes.ConnectionSuccess: invoke hands the host's arguments to
 * renderContent, which gives the screen a route-pushing callback and a back handler. That handler
 * may send a Home event to the HomeViewModel before returning Home with the back stack cleared.
 */
package com.dalvalia.network.securevpn.app.component;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import app.connected.ConnectedScreenKt;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import app.adloader.AdLogger;

import kotlin.Unit;

import app.vpn2.HomeEvent;
import app.vpn2.HomeViewModel;

import androidx.compose.animation.AnimatedContentScope;

public final class ConnectionSuccessContent implements Function4 {
    /**
     * Used by both callbacks; homeViewModel is read only when showAdOnBack is true.
     */
    public final NavHostController navController;
    public final HomeViewModel homeViewModel;

    public ConnectionSuccessContent(NavHostController navController, HomeViewModel homeViewModel) {
        this.navController = navController;
        this.homeViewModel = homeViewModel;
    }

    public final void renderContent(AnimatedContentScope composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        ConnectedScreenKt.ConnectedScreen(
                null,
                route -> navigateTo(navController, route),
                showAd -> handleBackAd(homeViewModel, navController, showAd.booleanValue()),
                $composer, 0, 1);
    }

    /**
     * Pushes the requested route with no options or extras; this destination stays on the stack
     * below it.
     */
    private static final Unit navigateTo(NavHostController $navController, Routes route) {
        Intrinsics.checkNotNullParameter($navController, "$navController");
        Intrinsics.checkNotNullParameter(route, "route");
        $navController.navigate(route, null, null);
        return Unit.INSTANCE;
    }

    /**
     * Example: false logs showAdOnBack:false and goes straight to navigateHome, while true also
     * sends HomeEvent.ShowRoute(Routes.Home) first. Either way the stack ends with Home as its
     * only entry.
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
     * Host entry point: casts and forwards the four arguments.
     */
    @Override
    public Object invoke(Object composable, Object entry, Object composer, Object changed) {
        this.renderContent((AnimatedContentScope) composable, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
