package com.dalvalia.network.securevpn.app.component;

import E6.r_2;

import F6.s_2;

import S.m_2;

import android.os.Bundle;

import d2.h_2;
import d2.k_2;
import d2.x_2;

import f2.i_2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.location.LocationScreenKt;

import logging.Logger;

import q6.G_2;

import r6.K_2;

import app.vpn2.HomeEvent;
import app.vpn2.HomeViewModel;

import z.b_2;

/**
 * Screen for Routes.Location. It decodes the route from the back-stack entry, shows its ip in the
 * top bar, and returns to Home on back.
 */
public final class LocationContent implements r_2 {
    public final HomeViewModel homeViewModel;
    public final x_2 navController;

    public LocationContent(HomeViewModel homeViewModel, x_2 navController) {
        this.homeViewModel = homeViewModel;
        this.navController = navController;
    }

    public final void renderContent(b_2 composable, k_2 backStackEntry, m_2 $composer, int $changed) {
        s_2.g(composable, "$this$composable");
        s_2.g(backStackEntry, "backStackEntry");
        Bundle arguments = backStackEntry.f();
        // An entry without arguments decodes from an empty Bundle instead of failing on null.
        if (arguments == null) {
            arguments = new Bundle();
        }

        // Map each destination argument name to its type for decoding the route
        Map destinationArgs = backStackEntry.i().t();
        // One entry per declared argument, kept in the destination's iteration order. An empty
        // argument map gives an empty type map.
        LinkedHashMap argumentTypes = new LinkedHashMap(K_2.e(destinationArgs.size()));
        Iterator entryIt = destinationArgs.entrySet().iterator();

        while (entryIt.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIt.next();
            argumentTypes.put(entry.getKey(), ((h_2) entry.getValue()).a());
        }

        // The serializer, the Bundle and the type map must describe the same fields. getIp() is
        // read from the decoded object, not from the Bundle directly.
        Routes.Location route = (Routes.Location) i_2.a(Routes.Location.Companion.serializer(), arguments, argumentTypes);
        LocationScreenKt.TopBarWithBack(
                null, null,
                route.getIp(),
                showAd -> handleBackAd(homeViewModel, navController, ((Boolean) showAd).booleanValue()),
                $composer, 0, 3);
    }

    public static final G_2 handleBackAd(HomeViewModel $homeViewModel, x_2 $navController, boolean showAdOnBack) {
        s_2.g($navController, "$navController");
        Logger.INSTANCE.log("showAdOnBack:" + showAdOnBack);
        // When requested, the ShowRoute event goes out before the navigation to Home.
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
