/*
 * Connects the ProxyApps destination to its screen: the navigation host calls invoke, which
 * unpacks the four arguments and calls renderContent to draw ProxyAppsScreen.
 */
package com.dalvalia.network.securevpn.app.component;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.proxy.ProxyAppsKt;

import kotlin.Unit;

import androidx.compose.animation.AnimatedContentScope;

/**
 * Screen for Routes.Menu.ProxyApps. Back calls navController.popBackStack() on the controller directly,
 * whereas the Mine screen returns through navigateHome.
 */
public final class BackButtonContent implements Function4 {
    /**
     * Controller shared with the rest of the graph; the back callback acts on it.
     */
    public final NavHostController navController;

    public BackButtonContent(NavHostController navController) {
        this.navController = navController;
    }

    /**
     * The scope and back-stack entry are only checked for null; the nulls and trailing flags go to
     * ProxyAppsScreen unchanged.
     */
    public final void renderContent(AnimatedContentScope composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        ProxyAppsKt.ProxyAppsScreen(
                null, null,
                () -> popBack(navController),
                $composer, 0, 3);
    }

    /**
     * The Boolean from popBackStack is dropped, and Unit is returned for the Kotlin lambda.
     */
    public static final Unit popBack(NavHostController $navController) {
        Intrinsics.checkNotNullParameter($navController, "$navController");
        $navController.popBackStack();
        return Unit.INSTANCE;
    }

    /**
     * Called by the host; each argument is cast to its expected type, so a wrong type fails with
     * ClassCastException.
     */
    @Override
    public Object invoke(Object composable, Object entry, Object composer, Object changed) {
        this.renderContent((AnimatedContentScope) composable, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
