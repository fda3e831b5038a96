package com.dalvalia.network.securevpn.app.component;

import E6.r_2;

import F6.s_2;

import S.m_2;

import d2.k_2;
import d2.x_2;

import logging.Logger;

import q6.G_2;

import app.region.RegionPickerKt;

import app.vpn2.HomeEvent;
import app.vpn2.HomeViewModel;
import app.vpn2.VpnViewModel;

import z.b_2;

/**
 * Screen for Routes.Server. VpnViewModel is handed to regionScreen, while HomeViewModel is used
 * only for the ShowRoute event on back.
 */
public final class ServerContent implements r_2 {
    public final VpnViewModel vpnViewModel;
    public final HomeViewModel homeViewModel;
    public final x_2 navController;

    public ServerContent(VpnViewModel vpnViewModel, HomeViewModel homeViewModel, x_2 navController) {
        this.vpnViewModel = vpnViewModel;
        this.homeViewModel = homeViewModel;
        this.navController = navController;
    }

    public final void renderContent(b_2 composable, k_2 it, m_2 $composer, int $changed) {
        s_2.g(composable, "$this$composable");
        s_2.g(it, "it");
        RegionPickerKt.regionScreen(
                null, vpnViewModel,
                showAd -> handleBackAd(homeViewModel, navController, ((Boolean) showAd).booleanValue()),
                $composer, 64, 1);
    }

    private static final G_2 handleBackAd(HomeViewModel $homeViewModel, x_2 $navController, boolean showAdOnBack) {
        s_2.g($navController, "$navController");
        Logger.INSTANCE.log("showAdOnBack:" + showAdOnBack);
        // The event is sent first, and only when requested. navigateHome runs in both cases, so
        // back always ends on Home.
        if (showAdOnBack) {
            $homeViewModel.sendEvent(new HomeEvent.ShowRoute(Routes.Home.INSTANCE));
        }
        AppNavGraphKt.navigateHome($navController);
        return G_2.a;
    }

    @Override
    public Object l(Object composable, Object entry, Object composer, Object changed) {
        this.renderContent((b_2) composable, (k_2) entry, (m_2) composer, ((Number) changed).intValue());
        return G_2.a;
    }
}
