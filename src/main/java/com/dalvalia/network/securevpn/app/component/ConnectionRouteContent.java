package com.dalvalia.network.securevpn.app.component;

import E6.r_2;

import F6.s_2;

import S.m_2;

import d2.k_2;
import d2.n_2;
import d2.x_2;

import e0.g_2;

import q6.G_2;

import app.vpn2.HomeViewModel;
import app.vpn2.VpnScreens;
import app.vpn2.VpnViewModel;

import z.b_2;

/**
 * Screen for Routes.Home. Every composition recomputes isHomeRoute and passes the result to
 * VpnScreens.HomeScreen.
 */
public final class ConnectionRouteContent implements r_2 {
    public final g_2 modifier;
    public final VpnViewModel vpnViewModel;
    public final HomeViewModel homeViewModel;
    public final x_2 navController;

    public ConnectionRouteContent(g_2 modifier, VpnViewModel vpnViewModel, HomeViewModel homeViewModel, x_2 navController) {
        this.modifier = modifier;
        this.vpnViewModel = vpnViewModel;
        this.homeViewModel = homeViewModel;
        this.navController = navController;
    }

    public final void renderContent(b_2 $this$composable, k_2 it, m_2 $composer, int $changed) {
        s_2.g($this$composable, "$this$composable");
        s_2.g(it, "it");
        VpnScreens.HomeScreen(
                modifier, vpnViewModel, homeViewModel,
                AppNavGraphKt.isHomeRoute(navController, $composer, 8),
                route -> navigateTo(navController, (Routes) route),
                $composer, 576, 0);
    }

    /**
     * Pushes the route with no options. Returning to Home from the pushed screens goes through
     * navigateHome.
     */
    private static final G_2 navigateTo(x_2 $navController, Routes route) {
        s_2.g($navController, "$navController");
        s_2.g(route, "route");
        n_2.U($navController, route, null, null, 6, null);
        return G_2.a;
    }

    @Override
    public Object l(Object composable, Object entry, Object composer, Object changed) {
        this.renderContent((b_2) composable, (k_2) entry, (m_2) composer, ((Number) changed).intValue());
        return G_2.a;
    }
}
