/*
 * Checks the app's navigation graph without any UI: a NavHostController with a ComposeNavigator is
 * filled by buildNavGraph, routes are pushed, and navigateHome must leave Home alone on the back
 * stack; startRoute is checked against both values of the guidance flag.
 */
package com.dalvalia.network.securevpn.app.component

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @Test
    fun navigateHomeLeavesHomeAloneOnTheStack() {
        val nav = NavHostController(ApplicationProvider.getApplicationContext())
        // Composable destinations need this navigator registered before the graph is built.
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.graph = nav.createGraph(startDestination = Routes.Guidance) {
            AppNavGraphKt.buildNavGraph(null, nav, Modifier, null, this)
        }
        // The built graph holds 12 destinations.
        assertEquals(12, nav.graph.nodes.size())
        nav.navigate(Routes.Server)
        nav.navigate(Routes.Location("127.0.1.2"))
        AppNavGraphKt.navigateHome(nav)
        val stack = nav.currentBackStack.value.drop(1) // the graph's own entry first
        // Server and Location are popped, leaving a single entry whose destination is Home.
        assertEquals(1, stack.size)
        assertTrue(stack.single().destination.hasRoute(Routes.Home::class))
    }

    @Test
    fun startRouteIsGuidanceWhileTheFlagIsSet() {
        // true gives Guidance and false gives Home.
        assertEquals(Routes.Guidance, AppNavGraphKt.startRoute(mutableStateOf(true)))
        assertEquals(Routes.Home, AppNavGraphKt.startRoute(mutableStateOf(false)))
    }
}
