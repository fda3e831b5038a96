package com.dalvalia.network.securevpn.app.component;

import E6.r_2;

import F6.s_2;

import S.m_2;

import d2.k_2;
import d2.x_2;

import app.home.HomeScreenKt;

import q6.G_2;

import storage.Preferences;

import app.vpn2.VpnScreens;
import app.vpn2.VpnViewModel;

import vpn.AppGlobals;

import z.b_2;

/**
 * Screen for Routes.Guidance, which is the start route while the flag read by isFirstOpen is true.
 */
public final class RouteSelectContent implements r_2 {
    public final VpnViewModel vpnViewModel;
    public final x_2 navController;

    public RouteSelectContent(VpnViewModel vpnViewModel, x_2 navController) {
        this.vpnViewModel = vpnViewModel;
        this.navController = navController;
    }

    public final void renderContent(b_2 composable, k_2 it, m_2 $composer, int $changed) {
        s_2.g(composable, "$this$composable");
        s_2.g(it, "it");
        HomeScreenKt.HomeScreen(
                null,
                route -> onRouteSelected(vpnViewModel, navController, (Routes) route),
                $composer, 0, 1);
    }

    /**
     * The route passed in is only null-checked. The steps run in order: start the connection
     * watch, store an empty string under the Preferences key, connect, then navigate home. Home
     * therefore opens after the connection request is made.
     */
    public static final G_2 onRouteSelected(VpnViewModel $vpnViewModel, x_2 $navController, Routes it) {
        s_2.g($navController, "$navController");
        s_2.g(it, "it");
        AppGlobals.INSTANCE.startConnectionWatch();
        Preferences.INSTANCE.putString(Preferences.Keys.INSTANCE.getKey(), "");
        VpnScreens.connectVpn($vpnViewModel);
        AppNavGraphKt.navigateHome($navController);
        return G_2.a;
    }

    @Override
    public Object l(Object composable, Object entry, Object composer, Object changed) {
        this.renderContent((b_2) composable, (k_2) entry, (m_2) composer, ((Number) changed).intValue());
        return G_2.a;
    }
}
