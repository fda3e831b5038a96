/*
 * Shows HomeScreen from app.home for the Routes.Guidance start destination. Choosing a route there
 * starts the connection watch, writes the session key, starts the VPN through the VpnViewModel,
 * and returns Home.
 */
package com.dalvalia.network.securevpn.app.component;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.home.HomeScreenKt;

import kotlin.Unit;

import storage.Preferences;

import app.vpn2.VpnScreens;
import app.vpn2.VpnViewModel;

import vpn.AppGlobals;

import androidx.compose.animation.AnimatedContentScope;

public final class RouteSelectContent implements Function4 {
    /**
     * Used only in onRouteSelected, where it is passed to VpnScreens.connectVpn.
     */
    public final VpnViewModel vpnViewModel;
    public final NavHostController navController;

    public RouteSelectContent(VpnViewModel vpnViewModel, NavHostController navController) {
        this.vpnViewModel = vpnViewModel;
        this.navController = navController;
    }

    public final void renderContent(AnimatedContentScope composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        HomeScreenKt.HomeScreen(
                null,
                route -> onRouteSelected(vpnViewModel, navController, route),
                $composer, 0, 1);
    }

    /**
     * The chosen route is only null-checked, and Home is the destination whatever was picked. The
     * steps run in order: connection watch, session-key write, connectVpn, then navigateHome,
     * which also pops Guidance off the back stack.
     */
    public static final Unit onRouteSelected(VpnViewModel $vpnViewModel, NavHostController $navController, Routes it) {
        Intrinsics.checkNotNullParameter($navController, "$navController");
        Intrinsics.checkNotNullParameter(it, "it");
        AppGlobals.INSTANCE.startConnectionWatch();
        // Stores an empty string under the key from Preferences.Keys.INSTANCE.getSessionKey()
        // before the connection starts.
        Preferences.INSTANCE.putString(Preferences.Keys.INSTANCE.getSessionKey(), "");
        VpnScreens.connectVpn($vpnViewModel);
        AppNavGraphKt.navigateHome($navController);
        return Unit.INSTANCE;
    }

    /**
     * Host entry point; casts the arguments and calls renderContent.
     */
    @Override
    public Object invoke(Object composable, Object entry, Object composer, Object changed) {
        this.renderContent((AnimatedContentScope) composable, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
