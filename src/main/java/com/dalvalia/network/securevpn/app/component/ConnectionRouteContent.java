/*
 * Renders VpnScreens.HomeScreen for Routes.Home. The screen gets the host's modifier, both view
 * models, whether Home is the current route, and a callback that pushes any route it requests.
 */
package com.dalvalia.network.securevpn.app.component;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.vpn2.HomeViewModel;
import app.vpn2.VpnScreens;
import app.vpn2.VpnViewModel;

import androidx.compose.animation.AnimatedContentScope;

public final class ConnectionRouteContent implements Function4 {
    /**
     * The modifier resolved by AppNavHost; no other destination receives it.
     */
    public final Modifier modifier;
    public final VpnViewModel vpnViewModel;
    public final HomeViewModel homeViewModel;
    public final NavHostController navController;

    public ConnectionRouteContent(Modifier modifier, VpnViewModel vpnViewModel, HomeViewModel homeViewModel, NavHostController navController) {
        this.modifier = modifier;
        this.vpnViewModel = vpnViewModel;
        this.homeViewModel = homeViewModel;
        this.navController = navController;
    }

    /**
     * isHomeRoute reads the back stack as state during this composition, so this content
     * recomposes when the top entry changes and passes false while a route not ending in Home is
     * current.
     */
    public final void renderContent(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        VpnScreens.HomeScreen(
                modifier, vpnViewModel, homeViewModel,
                AppNavGraphKt.isHomeRoute(navController, $composer, 8),
                route -> navigateTo(navController, route),
                $composer, 576, 0);
    }

    /**
     * Null options push the route on top, leaving the Home entry below it.
     */
    private static final Unit navigateTo(NavHostController $navController, Routes route) {
        Intrinsics.checkNotNullParameter($navController, "$navController");
        Intrinsics.checkNotNullParameter(route, "route");
        $navController.navigate(route, null, null);
        return Unit.INSTANCE;
    }

    /**
     * Casts the host's four arguments and calls renderContent.
     */
    @Override
    public Object invoke(Object composable, Object entry, Object composer, Object changed) {
        this.renderContent((AnimatedContentScope) composable, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
