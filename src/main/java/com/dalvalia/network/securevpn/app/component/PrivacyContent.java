package com.dalvalia.network.securevpn.app.component;

import E6.r_2;

import F6.s_2;

import S.m_2;

import d2.k_2;
import d2.x_2;

import menu.PrivacyScreenKt;

import q6.G_2;

import z.b_2;

/**
 * Screen for Routes.Menu.Privacy. Back calls navController.W(), as on the ProxyApps and Faqs
 * screens.
 */
public final class PrivacyContent implements r_2 {
    public final x_2 navController;

    public PrivacyContent(x_2 navController) {
        this.navController = navController;
    }

    public final void renderContent(b_2 $this$composable, k_2 it, m_2 $composer, int $changed) {
        s_2.g($this$composable, "$this$composable");
        s_2.g(it, "it");
        PrivacyScreenKt.PrivacyScreen(null, () -> popBack(navController), $composer, 0, 1);
    }

    private static final G_2 popBack(x_2 $navController) {
        s_2.g($navController, "$navController");
        $navController.W();
        return G_2.a;
    }

    /**
     * Casts each argument, so a wrong type throws ClassCastException.
     */
    @Override
    public Object l(Object composable, Object entry, Object composer, Object changed) {
        this.renderContent((b_2) composable, (k_2) entry, (m_2) composer, ((Number) changed).intValue());
        return G_2.a;
    }
}
