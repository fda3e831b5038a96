/*
 * Plugs MenuScreen into the graph for Routes.Mine: invoke unpacks the host's arguments, and
 * renderContent gives the screen a route-pushing callback and a return callback, both acting on
 * the shared controller.
 */
package com.dalvalia.network.securevpn.app.component;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import app.faq.MenuScreenKt;

import kotlin.Unit;

import androidx.compose.animation.AnimatedContentScope;

/**
 * Screen for Routes.Mine. Menu entries are navigated to without options, and back goes through
 * navigateHome rather than navController.popBackStack().
 */
public final class MineRouteContent implements Function4 {
    /**
     * Shared with every other destination, so pushes and returns here change the one app back
     * stack.
     */
    public final NavHostController navController;

    public MineRouteContent(NavHostController navController) {
        this.navController = navController;
    }

    /**
     * The scope and entry are only null-checked; MenuScreen receives null, the two callbacks and
     * the trailing flags.
     */
    public final void renderContent(AnimatedContentScope composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        MenuScreenKt.MenuScreen(
                null,
                route -> navigateTo(navController, route),
                () -> popBack(navController),
                $composer, 0, 1);
    }

    /**
     * The chosen route is pushed on top of Mine, so a destination reached this way that calls
     * popBackStack, as the Privacy, ProxyApps and Faqs contents do, comes back to Mine.
     */
    private static final Unit navigateTo(NavHostController $navController, Routes route) {
        Intrinsics.checkNotNullParameter($navController, "$navController");
        Intrinsics.checkNotNullParameter(route, "route");
        $navController.navigate(route, null, null);
        return Unit.INSTANCE;
    }

    /**
     * Despite its name, this returns via navigateHome with its pop-up target, not via
     * navController.popBackStack().
     */
    public static final Unit popBack(NavHostController $navController) {
        // Clears the back stack and leaves Home as its single entry, so Mine itself is removed as
        // well.
        Intrinsics.checkNotNullParameter($navController, "$navController");
        AppNavGraphKt.navigateHome($navController);
        return Unit.INSTANCE;
    }

    /**
     * Entry point for the host; casts each argument and calls renderContent.
     */
    @Override
    public Object invoke(Object composable, Object entry, Object composer, Object changed) {
        this.renderContent((AnimatedContentScope) composable, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
