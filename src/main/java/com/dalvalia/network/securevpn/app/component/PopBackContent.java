package com.dalvalia.network.securevpn.app.component;

import E6.r_2;

import F6.s_2;

import S.m_2;

import d2.k_2;
import d2.x_2;

import app.faq.FaqScreenKt;

import q6.G_2;

import z.b_2;

/**
 * Screen for Routes.Menu.Faqs. Only FaqTopBar is shown, and its back action calls
 * navController.W().
 */
public final class PopBackContent implements r_2 {
    public final x_2 navController;

    public PopBackContent(x_2 navController) {
        this.navController = navController;
    }

    public final void renderContent(b_2 $this$composable, k_2 it, m_2 $composer, int $changed) {
        s_2.g($this$composable, "$this$composable");
        s_2.g(it, "it");
        FaqScreenKt.FaqTopBar(
                null,
                () -> popBack(navController),
                $composer, 0, 1);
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
