/*
 * Shows ReportScreen for Routes.Disconnection. The host calls invoke, and renderContent draws the
 * screen with two callbacks: one pushes any requested route, and the other is a back handler that
 * logs, may send a Home event to the HomeViewModel, and returns Home with the back stack cleared.
 */
package com.dalvalia.network.securevpn.app.component;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import app.connected.ReportScreenKt;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import app.adloader.AdLogger;

import kotlin.Unit;

import app.vpn2.HomeEvent;
import app.vpn2.HomeViewModel;

import androidx.compose.animation.AnimatedContentScope;

public final class MainRouteContent implements Function4 {
    /**
     * Shared controller used by both callbacks; homeViewModel is touched only when the back flag
     * is true.
     */
    public final NavHostController navController;
    public final HomeViewModel homeViewModel;

    public MainRouteContent(NavHostController navController, HomeViewModel homeViewModel) {
        this.navController = navController;
        this.homeViewModel = homeViewModel;
    }

    public final void renderContent(AnimatedContentScope composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        ReportScreenKt.ReportScreen(
                null,
                route -> navigateTo(navController, route),
                showAd -> handleBackAd(homeViewModel, navController, showAd.booleanValue()),
                $composer, 0, 1);
    }

    /**
     * Pushes the requested route with null options and extras, keeping this destination underneath
     * it.
     */
    public static final Unit navigateTo(NavHostController $navController, Routes route) {
        Intrinsics.checkNotNullParameter($navController, "$navController");
        Intrinsics.checkNotNullParameter(route, "route");
        $navController.navigate(route, null, null);
        return Unit.INSTANCE;
    }

    /**
     * Example: showAdOnBack true sends HomeEvent.ShowRoute(Routes.Home) before navigateHome, while
     * false goes home without the event. The log line is written in both cases.
     */
    public static final Unit handleBackAd(HomeViewModel $homeViewModel, NavHostController $navController, boolean showAdOnBack) {
        Intrinsics.checkNotNullParameter($navController, "$navController");
        AdLogger.INSTANCE.log("showAdOnBack:" + showAdOnBack);
        if (showAdOnBack) {
            $homeViewModel.sendEvent(new HomeEvent.ShowRoute(Routes.Home.INSTANCE));
        }
        AppNavGraphKt.navigateHome($navController);
        return Unit.INSTANCE;
    }

    /**
     * Host entry point; each argument is cast before renderContent is called.
     */
    @Override
    public Object invoke(Object composable, Object entry, Object composer, Object changed) {
        this.renderContent((AnimatedContentScope) composable, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
