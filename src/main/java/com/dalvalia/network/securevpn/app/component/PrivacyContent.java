/*
 * Connects Routes.Menu.Privacy to PrivacyScreen: the host calls invoke, which casts its four
 * arguments and calls renderContent.
 */
package com.dalvalia.network.securevpn.app.component;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import menu.PrivacyScreenKt;

import kotlin.Unit;

import androidx.compose.animation.AnimatedContentScope;

/**
 * Screen for Routes.Menu.Privacy. Back calls navController.popBackStack(), as on the ProxyApps and Faqs
 * screens.
 */
public final class PrivacyContent implements Function4 {
    /**
     * Shared controller; the back callback pops its top entry.
     */
    public final NavHostController navController;

    public PrivacyContent(NavHostController navController) {
        this.navController = navController;
    }

    /**
     * Scope and entry are only null-checked; PrivacyScreen gets null, the back callback and the
     * trailing flags.
     */
    public final void renderContent(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        PrivacyScreenKt.PrivacyScreen(null, () -> popBack(navController), $composer, 0, 1);
    }

    /**
     * Removes this destination from the shared back stack. popBackStack's Boolean result is not
     * used, and Unit is returned for the Kotlin lambda.
     */
    private static final Unit popBack(NavHostController $navController) {
        Intrinsics.checkNotNullParameter($navController, "$navController");
        $navController.popBackStack();
        return Unit.INSTANCE;
    }

    /**
     * Host entry point; a non-Number changed value fails with ClassCastException.
     */
    @Override
    public Object invoke(Object composable, Object entry, Object composer, Object changed) {
        this.renderContent((AnimatedContentScope) composable, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
