package com.dalvalia.network.securevpn.app.component;

import E6.r_2;

import F6.s_2;

import S.m_2;

import d2.k_2;
import d2.n_2;
import d2.x_2;

import app.faq.MenuScreenKt;

import q6.G_2;

import z.b_2;

/**
 * Screen for Routes.Mine. Menu entries are navigated to without options, and back goes through
 * navigateHome rather than navController.W().
 */
public final class MineRouteContent implements r_2 {
    public final x_2 navController;

    public MineRouteContent(x_2 navController) {
        this.navController = navController;
    }

    public final void renderContent(b_2 composable, k_2 it, m_2 $composer, int $changed) {
        s_2.g(composable, "$this$composable");
        s_2.g(it, "it");
        MenuScreenKt.MenuScreen(
                null,
                route -> navigateTo(navController, (Routes) route),
                () -> popBack(navController),
                $composer, 0, 1);
    }

    private static final G_2 navigateTo(x_2 $navController, Routes route) {
        s_2.g($navController, "$navController");
        s_2.g(route, "route");
        n_2.U($navController, route, null, null, 6, null);
        return G_2.a;
    }

    /**
     * Despite its name, this returns via navigateHome with its pop-up target, not via
     * navController.W().
     */
    public static final G_2 popBack(x_2 $navController) {
        s_2.g($navController, "$navController");
        AppNavGraphKt.navigateHome($navController);
        return G_2.a;
    }

    @Override
    public Object l(Object composable, Object entry, Object composer, Object changed) {
        this.renderContent((b_2) composable, (k_2) entry, (m_2) composer, ((Number) changed).intValue());
        return G_2.a;
    }
}
