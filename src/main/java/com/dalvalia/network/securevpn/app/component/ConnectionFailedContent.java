package com.dalvalia.network.securevpn.app.component;

import E6.r_2;

import F6.s_2;

import S.m_2;

import app.connected.ServerScreenKt;

import d2.k_2;
import d2.n_2;
import d2.x_2;

import logging.Logger;

import q6.G_2;

import app.vpn2.HomeEvent;
import app.vpn2.HomeViewModel;

import z.b_2;

/**
 * Screen for Routes.ConnectionFailed, drawn by ServerScreen. Routes chosen there are pushed
 * without options, and back always returns to Home.
 */
public final class ConnectionFailedContent implements r_2 {
    public final x_2 navController;
    public final HomeViewModel homeViewModel;

    public ConnectionFailedContent(x_2 navController, HomeViewModel homeViewModel) {
        this.navController = navController;
        this.homeViewModel = homeViewModel;
    }

    public final void renderContent(b_2 composable, k_2 it, m_2 $composer, int $changed) {
        s_2.g(composable, "$this$composable");
        s_2.g(it, "it");
        ServerScreenKt.ServerScreen(
                null,
                route -> navigateTo(navController, (Routes) route),
                showAd -> handleBackAd(homeViewModel, navController, ((Boolean) showAd).booleanValue()),
                $composer, 0, 1);
    }

    private static final G_2 navigateTo(x_2 $navController, Routes route) {
        s_2.g($navController, "$navController");
        s_2.g(route, "route");
        n_2.U($navController, route, null, null, 6, null);
        return G_2.a;
    }

    private static final G_2 handleBackAd(HomeViewModel $homeViewModel, x_2 $navController, boolean showAdOnBack) {
        s_2.g($navController, "$navController");
        Logger.INSTANCE.log("showAdOnBack:" + showAdOnBack);
        // The ShowRoute event is sent before navigating, and only when requested. Home is reached
        // in both cases.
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
