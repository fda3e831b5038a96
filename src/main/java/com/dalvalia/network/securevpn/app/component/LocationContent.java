/*
 * Renders the Routes.Location destination. renderContent rebuilds the typed route from the entry's
 * argument Bundle and the destination's declared argument types, then passes its ip value to
 * TopBarWithBack along with a back handler. That handler logs its flag, sends a Home event to the
 * HomeViewModel when the flag is true, and returns Home with the back stack cleared.
 */
package com.dalvalia.network.securevpn.app.component;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import android.os.Bundle;

import androidx.navigation.NavArgument;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import androidx.navigation.serialization.RouteDeserializerKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.location.LocationScreenKt;

import app.adloader.AdLogger;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import app.vpn2.HomeEvent;
import app.vpn2.HomeViewModel;

import androidx.compose.animation.AnimatedContentScope;

public final class LocationContent implements Function4 {
    public final HomeViewModel homeViewModel;
    public final NavHostController navController;

    public LocationContent(HomeViewModel homeViewModel, NavHostController navController) {
        this.homeViewModel = homeViewModel;
        this.navController = navController;
    }

    public final void renderContent(AnimatedContentScope composable, NavBackStackEntry backStackEntry, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
        Bundle arguments = backStackEntry.getArguments();
        // A missing Bundle becomes an empty one, so decodeArguments is never handed null.
        if (arguments == null) {
            arguments = new Bundle();
        }

        // Map each destination argument name to its type for decoding the route
        Map destinationArgs = backStackEntry.getDestination().getArguments();
        // mapCapacity sizes the LinkedHashMap for the number of declared arguments so it does not
        // rehash while being filled; insertion order follows the destination's map.
        LinkedHashMap argumentTypes = new LinkedHashMap(MapsKt.mapCapacity(destinationArgs.size()));
        Iterator entryIt = destinationArgs.entrySet().iterator();

        while (entryIt.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIt.next();
            // Only each argument's NavType is kept; that type tells decodeArguments how to read
            // the value from the Bundle.
            argumentTypes.put(entry.getKey(), ((NavArgument) entry.getValue()).getType());
        }

        // Routes.Location's serializer walks the route's properties and reads each one by name
        // from the Bundle using the matching NavType; the result is cast to Routes.Location.
        Routes.Location route = (Routes.Location) RouteDeserializerKt.decodeArguments(Routes.Location.Companion.serializer(), arguments, argumentTypes);
        LocationScreenKt.TopBarWithBack(
                null, null,
                route.getIp(),
                showAd -> handleBackAd(homeViewModel, navController, showAd.booleanValue()),
                $composer, 0, 3);
    }

    /**
     * Example: true logs showAdOnBack:true, sends HomeEvent.ShowRoute(Routes.Home), then calls
     * navigateHome; false skips the event.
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
     * Casts the host's arguments; the second is the back-stack entry that renderContent decodes.
     */
    @Override
    public Object invoke(Object composable, Object entry, Object composer, Object changed) {
        this.renderContent((AnimatedContentScope) composable, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
