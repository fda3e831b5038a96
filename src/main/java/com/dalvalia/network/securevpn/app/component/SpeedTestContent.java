package com.dalvalia.network.securevpn.app.component;

import E6.r_2;

import F6.s_2;

import S.m_2;

import d2.k_2;
import d2.x_2;

import logging.Logger;

import q6.G_2;

import speedtest.SpeedTestScreenKt;

import app.vpn2.HomeEvent;
import app.vpn2.HomeViewModel;

import z.b_2;

/**
 * Screen for Routes.SpeedTest. Its only callback is the back action, which always ends on Home.
 */
public final class SpeedTestContent implements r_2 {
    public final HomeViewModel homeViewModel;
    public final x_2 navController;

    public SpeedTestContent(HomeViewModel homeViewModel, x_2 navController) {
        this.homeViewModel = homeViewModel;
        this.navController = navController;
    }

    public final void renderContent(b_2 composable, k_2 it, m_2 $composer, int $changed) {
        s_2.g(composable, "$this$composable");
        s_2.g(it, "it");
        SpeedTestScreenKt.SpeedTestScreen(
                null,
                showAd -> handleBackAd(homeViewModel, navController, ((Boolean) showAd).booleanValue()),
                $composer, 0, 1);
    }

    private static final G_2 handleBackAd(HomeViewModel $homeViewModel, x_2 $navController, boolean showAdOnBack) {
        s_2.g($navController, "$navController");
        Logger.INSTANCE.log("showAdOnBack:" + showAdOnBack);
        // The event is sent first, and only when asked for. navigateHome runs in both cases.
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
