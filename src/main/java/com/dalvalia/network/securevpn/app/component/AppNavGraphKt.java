package com.dalvalia.network.securevpn.app.component;

import F6.J_2;
import F6.s_2;

import N6.t_2;

import S.L0_2;
import S.X0_2;
import S.m_2;
import S.n1_2;
import S.y1_2;

import Y1.c_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import d2.A_2;
import d2.E_2;
import d2.H_2;
import d2.p_2;
import d2.v_2;
import d2.x_2;

import e0.g_2;

import e2.e_2;
import e2.f_2;
import e2.k_2;
import e2.l_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import logging.Logger;

import q6.G_2;

import r6.L_2;
import r6.q_2;
import r6.y_2;

import app.vpn2.HomeViewModel;
import app.vpn2.VpnViewModel;

import vpn.AppGlobals;

/**
 * Top-level navigation for the app. AppNavHost builds the host, buildNavGraph registers twelve
 * routes, and the helpers below read the current route or return to Home.
 */
public abstract class AppNavGraphKt {
    /**
     * Composable entry point. Bits of defaultMask mark defaulted arguments: 1 for modifier, 2 for
     * vpnViewModel, 4 for homeViewModel. A defaulted view model is looked up from the current
     * ViewModelStoreOwner instead of taken from the argument.
     */
    public static final void AppNavHost(g_2 modifier, VpnViewModel vpnViewModel, HomeViewModel homeViewModel, m_2 composer, int changedParam, int defaultMask) {
        HomeViewModel homeVm;
        VpnViewModel vpnVm;
        g_2 modifierValue;

        m_2 composerImpl = composer.p(-1576500948);
        int slotBits = changedParam;
        int force = defaultMask & 1;
        if (force != 0) {
            slotBits |= 6;
            modifierValue = modifier;
        } else if ((slotBits & 14) == 0) {
            slotBits |= composerImpl.S(modifier) ? 4 : 2;
            modifierValue = modifier;
        } else {
            modifierValue = modifier;
        }
        int vpnForce = defaultMask & 2;
        if (vpnForce != 0) {
            slotBits |= 0x10;
        }
        int homeForce = defaultMask & 4;
        // Skip when both view models are defaulted, nothing changed and the composer allows skipping
        if ((defaultMask & 6) == 6 && ((homeForce != 0 ? slotBits | 0x80 : slotBits) & 0x2db) == 146 && composerImpl.u()) {
            composerImpl.z();
            homeVm = homeViewModel;
            vpnVm = vpnViewModel;
        } else {
            composerImpl.o();
            // When bit 1 of changedParam is set and composerImpl.D() is false, the view models
            // passed in are kept and no lookup happens. The restart path through
            // AppNavHostWithFlags always sets that bit.
            if ((changedParam & 1) != 0 && !composerImpl.D()) {
                composerImpl.z();
                vpnVm = vpnViewModel;
                homeVm = homeViewModel;
            } else {
                // A defaulted modifier becomes g_2.a_5.
                modifierValue = force != 0 ? g_2.a_5 : modifierValue;
                if (vpnForce != 0) {
                    // VpnViewModel is created through its companion factory. The HomeViewModel
                    // lookup below passes no factory.
                    ViewModelProvider.Factory factory = VpnViewModel.Companion.getFactory();
                    composerImpl.e(1729797275);
                    ViewModelStoreOwner owner = Y1.a_2.a_5.a(composerImpl, 6);
                    // Without an owner there is no store to hold the view model, so composition
                    // stops here rather than building one.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that offer default creation extras supply them. Any other owner gets
                    // X1.a_2.a_3.b.
                    X1.a_2 extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : X1.a_2.a_3.b;
                    ViewModel vm = c_2.b(J_2.b(VpnViewModel.class), owner, null, factory, extras, composerImpl, 4096, 0);
                    composerImpl.N();
                    vpnVm = (VpnViewModel) vm;
                } else {
                    vpnVm = vpnViewModel;
                }
                if (homeForce != 0) {
                    composerImpl.e(1729797275);
                    ViewModelStoreOwner owner = Y1.a_2.a_5.a(composerImpl, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    X1.a_2 extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : X1.a_2.a_3.b;
                    ViewModel vm = c_2.b(J_2.b(HomeViewModel.class), owner, null, null, extras, composerImpl, 0, 0);
                    composerImpl.N();
                    homeVm = (HomeViewModel) vm;
                } else {
                    homeVm = homeViewModel;
                }
            }
            composerImpl.Q();
            x_2 navController = k_2.e(new E_2[0], composerImpl, 8);
            // The flag read by isFirstOpen comes from AppGlobals.getVpnActiveState(). The log line
            // prints it each time this branch runs.
            y1_2 isFirstOpen = n1_2.b(AppGlobals.INSTANCE.getVpnActiveState(), null, composerImpl, 8, 1);
            Logger.INSTANCE.log("show cc " + isFirstOpen(isFirstOpen));
            composerImpl.T(448966461);
            // The start-route state is created only while the slot still holds m_2.a.a(), so later
            // compositions reuse the same object.
            Object value = composerImpl.f();
            if (value == m_2.a.a()) {
                // The route is computed from isFirstOpen inside the state, not once at this point.
                value = n1_2.d(() -> startRoute(isFirstOpen));
                composerImpl.H(value);
            }
            y1_2 startRouteState = (y1_2) value;
            composerImpl.G();
            // These are copies for the lambdas. modifierValue can be assigned twice, so Java would
            // not let a lambda capture it directly.
            VpnViewModel vpnCapture = vpnVm;
            g_2 modifierCapture = modifierValue;
            HomeViewModel homeCapture = homeVm;
            // The start destination is whatever startRoute gives: Guidance while the flag is true,
            // Home otherwise.
            l_2.b(navController, currentRoute(startRouteState), null, null, null, null, null, null, null, null, null,
                    builder -> buildNavGraph(vpnCapture, navController, modifierCapture, homeCapture, (v_2) builder), composerImpl, 8, 0, 2044);
        }
        // When a scope is returned, it gets a callback that runs this function again with the same
        // modifier, view models and masks.
        X0_2 scope = composerImpl.x();
        if (scope != null) {
            g_2 modifierCapture = modifierValue;
            VpnViewModel vpnCapture = vpnVm;
            HomeViewModel homeCapture = homeVm;
            scope.a((nestedComposer, nestedChanged) -> AppNavHostWithFlags(modifierCapture, vpnCapture, homeCapture, changedParam, defaultMask, (m_2) nestedComposer, (Integer) nestedChanged));
        }
    }

    /**
     * Unboxes the state value. A null in the state throws NullPointerException here.
     */
    public static final boolean isFirstOpen(y1_2 isFirstOpen$delegate) {
        return (Boolean) isFirstOpen$delegate.getValue();
    }

    public static final Routes startRoute(y1_2 isFirstOpen$delegate) {
        return isFirstOpen(isFirstOpen$delegate) ? Routes.Guidance.INSTANCE : Routes.Home.INSTANCE;
    }

    /**
     * Throws ClassCastException if the state holds anything other than a Routes value.
     */
    public static final Routes currentRoute(y1_2 startRoute$delegate) {
        return (Routes) startRoute$delegate.getValue();
    }

    /**
     * Every route goes through the same steps: wrap its content class, make the argument map and
     * deep-link list, attach each link, pass null to g through k, then add it with NavHost.f.
     * Guidance shows RouteSelectContent, Home shows ConnectionRouteContent, Mine shows
     * MineRouteContent, Disconnection shows MainRouteContent, Menu.ProxyApps shows
     * BackButtonContent, and Menu.Faqs shows PopBackContent.
     */
    public static final G_2 buildNavGraph(VpnViewModel vpnViewModel, x_2 navController, g_2 modifier, HomeViewModel homeViewModel, v_2 NavHost) {
        a0.a_2 guidanceContent = a0.c_2.b(-2145304181, true, new RouteSelectContent(vpnViewModel, navController));
        Map guidanceArgs = L_2.h();
        List guidanceLinks = q_2.k();
        f_2 guidanceDest = new f_2((e_2) NavHost.g().d(e_2.class), J_2.b(Routes.Guidance.class), guidanceArgs, guidanceContent);
        Iterator guidanceLinkIt = guidanceLinks.iterator();
        while (guidanceLinkIt.hasNext()) {
            p_2 deepLink = (p_2) guidanceLinkIt.next();
            guidanceDest.b(deepLink);
        }
        guidanceDest.g(null);
        guidanceDest.h(null);
        guidanceDest.i(null);
        guidanceDest.j(null);
        guidanceDest.k(null);
        NavHost.f(guidanceDest);

        a0.a_2 mainContent = a0.c_2.b(388094196, true, new ConnectionRouteContent(modifier, vpnViewModel, homeViewModel, navController));
        Map mainArgs = L_2.h();
        List mainLinks = q_2.k();
        f_2 mainDest = new f_2((e_2) NavHost.g().d(e_2.class), J_2.b(Routes.Home.class), mainArgs, mainContent);
        Iterator mainLinkIt = mainLinks.iterator();
        while (mainLinkIt.hasNext()) {
            p_2 deepLink = (p_2) mainLinkIt.next();
            mainDest.b(deepLink);
        }
        mainDest.g(null);
        mainDest.h(null);
        mainDest.i(null);
        mainDest.j(null);
        mainDest.k(null);
        NavHost.f(mainDest);

        a0.a_2 menuContent = a0.c_2.b(631631059, true, new MineRouteContent(navController));
        Map menuArgs = L_2.h();
        List menuLinks = q_2.k();
        f_2 menuDest = new f_2((e_2) NavHost.g().d(e_2.class), J_2.b(Routes.Mine.class), menuArgs, menuContent);
        Iterator menuLinkIt = menuLinks.iterator();
        while (menuLinkIt.hasNext()) {
            p_2 deepLink = (p_2) menuLinkIt.next();
            menuDest.b(deepLink);
        }
        menuDest.g(null);
        menuDest.h(null);
        menuDest.i(null);
        menuDest.j(null);
        menuDest.k(null);
        NavHost.f(menuDest);

        a0.a_2 privacyContent = a0.c_2.b(875167922, true, new PrivacyContent(navController));
        Map privacyArgs = L_2.h();
        List privacyLinks = q_2.k();
        f_2 privacyDest = new f_2((e_2) NavHost.g().d(e_2.class), J_2.b(Routes.Menu.Privacy.class), privacyArgs, privacyContent);
        Iterator privacyLinkIt = privacyLinks.iterator();
        while (privacyLinkIt.hasNext()) {
            p_2 deepLink = (p_2) privacyLinkIt.next();
            privacyDest.b(deepLink);
        }
        privacyDest.g(null);
        privacyDest.h(null);
        privacyDest.i(null);
        privacyDest.j(null);
        privacyDest.k(null);
        NavHost.f(privacyDest);

        // LocationContent decodes Routes.Location from the entry's arguments, using the argument
        // types this destination reports.
        a0.a_2 locationContent = a0.c_2.b(1118704785, true, new LocationContent(homeViewModel, navController));
        Map locationArgs = L_2.h();
        List locationLinks = q_2.k();
        f_2 locationDest = new f_2((e_2) NavHost.g().d(e_2.class), J_2.b(Routes.Location.class), locationArgs, locationContent);
        Iterator locationLinkIt = locationLinks.iterator();
        while (locationLinkIt.hasNext()) {
            p_2 deepLink = (p_2) locationLinkIt.next();
            locationDest.b(deepLink);
        }
        locationDest.g(null);
        locationDest.h(null);
        locationDest.i(null);
        locationDest.j(null);
        locationDest.k(null);
        NavHost.f(locationDest);

        a0.a_2 speedTestContent = a0.c_2.b(1362241648, true, new SpeedTestContent(homeViewModel, navController));
        Map speedTestArgs = L_2.h();
        List speedTestLinks = q_2.k();
        f_2 speedTestDest = new f_2((e_2) NavHost.g().d(e_2.class), J_2.b(Routes.SpeedTest.class), speedTestArgs, speedTestContent);
        Iterator speedTestLinkIt = speedTestLinks.iterator();
        while (speedTestLinkIt.hasNext()) {
            p_2 deepLink = (p_2) speedTestLinkIt.next();
            speedTestDest.b(deepLink);
        }
        speedTestDest.g(null);
        speedTestDest.h(null);
        speedTestDest.i(null);
        speedTestDest.j(null);
        speedTestDest.k(null);
        NavHost.f(speedTestDest);

        a0.a_2 regionContent = a0.c_2.b(1605778511, true, new ServerContent(vpnViewModel, homeViewModel, navController));
        Map regionArgs = L_2.h();
        List regionLinks = q_2.k();
        f_2 regionDest = new f_2((e_2) NavHost.g().d(e_2.class), J_2.b(Routes.Server.class), regionArgs, regionContent);
        Iterator regionLinkIt = regionLinks.iterator();
        while (regionLinkIt.hasNext()) {
            p_2 deepLink = (p_2) regionLinkIt.next();
            regionDest.b(deepLink);
        }
        regionDest.g(null);
        regionDest.h(null);
        regionDest.i(null);
        regionDest.j(null);
        regionDest.k(null);
        NavHost.f(regionDest);

        a0.a_2 connectionSuccessContent = a0.c_2.b(1849315374, true, new ConnectionSuccessContent(navController, homeViewModel));
        Map vpnSuccessArgs = L_2.h();
        List vpnSuccessLinks = q_2.k();
        f_2 vpnSuccessDest = new f_2((e_2) NavHost.g().d(e_2.class), J_2.b(Routes.ConnectionSuccess.class), vpnSuccessArgs, connectionSuccessContent);
        Iterator vpnSuccessLinkIt = vpnSuccessLinks.iterator();
        while (vpnSuccessLinkIt.hasNext()) {
            p_2 deepLink = (p_2) vpnSuccessLinkIt.next();
            vpnSuccessDest.b(deepLink);
        }
        vpnSuccessDest.g(null);
        vpnSuccessDest.h(null);
        vpnSuccessDest.i(null);
        vpnSuccessDest.j(null);
        vpnSuccessDest.k(null);
        NavHost.f(vpnSuccessDest);

        a0.a_2 connectionFailedContent = a0.c_2.b(2092852237, true, new ConnectionFailedContent(navController, homeViewModel));
        Map vpnFailedArgs = L_2.h();
        List vpnFailedLinks = q_2.k();
        f_2 vpnFailedDest = new f_2((e_2) NavHost.g().d(e_2.class), J_2.b(Routes.ConnectionFailed.class), vpnFailedArgs, connectionFailedContent);
        Iterator vpnFailedLinkIt = vpnFailedLinks.iterator();
        while (vpnFailedLinkIt.hasNext()) {
            p_2 deepLink = (p_2) vpnFailedLinkIt.next();
            vpnFailedDest.b(deepLink);
        }
        vpnFailedDest.g(null);
        vpnFailedDest.h(null);
        vpnFailedDest.i(null);
        vpnFailedDest.j(null);
        vpnFailedDest.k(null);
        NavHost.f(vpnFailedDest);

        a0.a_2 disconnectionContent = a0.c_2.b(-1958578196, true, new MainRouteContent(navController, homeViewModel));
        Map mainShowAdArgs = L_2.h();
        List mainShowAdLinks = q_2.k();
        f_2 mainShowAdDest = new f_2((e_2) NavHost.g().d(e_2.class), J_2.b(Routes.Disconnection.class), mainShowAdArgs, disconnectionContent);
        Iterator mainShowAdLinkIt = mainShowAdLinks.iterator();
        while (mainShowAdLinkIt.hasNext()) {
            p_2 deepLink = (p_2) mainShowAdLinkIt.next();
            mainShowAdDest.b(deepLink);
        }
        mainShowAdDest.g(null);
        mainShowAdDest.h(null);
        mainShowAdDest.i(null);
        mainShowAdDest.j(null);
        mainShowAdDest.k(null);
        NavHost.f(mainShowAdDest);

        a0.a_2 proxyAppsContent = a0.c_2.b(-1328022818, true, new BackButtonContent(navController));
        Map proxyAppsArgs = L_2.h();
        List proxyAppsLinks = q_2.k();
        f_2 proxyAppsDest = new f_2((e_2) NavHost.g().d(e_2.class), J_2.b(Routes.Menu.ProxyApps.class), proxyAppsArgs, proxyAppsContent);
        Iterator proxyAppsLinkIt = proxyAppsLinks.iterator();
        while (proxyAppsLinkIt.hasNext()) {
            p_2 deepLink = (p_2) proxyAppsLinkIt.next();
            proxyAppsDest.b(deepLink);
        }
        proxyAppsDest.g(null);
        proxyAppsDest.h(null);
        proxyAppsDest.i(null);
        proxyAppsDest.j(null);
        proxyAppsDest.k(null);
        NavHost.f(proxyAppsDest);

        a0.a_2 faqsContent = a0.c_2.b(-1084485955, true, new PopBackContent(navController));
        Map faqsArgs = L_2.h();
        List faqsLinks = q_2.k();
        f_2 faqsDest = new f_2((e_2) NavHost.g().d(e_2.class), J_2.b(Routes.Menu.Faqs.class), faqsArgs, faqsContent);
        Iterator faqsLinkIt = faqsLinks.iterator();
        while (faqsLinkIt.hasNext()) {
            p_2 deepLink = (p_2) faqsLinkIt.next();
            faqsDest.b(deepLink);
        }
        faqsDest.g(null);
        faqsDest.h(null);
        faqsDest.i(null);
        faqsDest.j(null);
        faqsDest.k(null);
        NavHost.f(faqsDest);
        return G_2.a;
    }

    /**
     * Callback target for the restart scope. It ORs 1 into changedParam before L0_2.a, so the
     * rerun takes the keep-arguments branch whenever composerImpl.D() is false.
     */
    public static final G_2 AppNavHostWithFlags(g_2 modifier, VpnViewModel vpnViewModel, HomeViewModel homeViewModel, int changedParam, int defaultMask, m_2 composer, int updateChanged) {
        AppNavHost(modifier, vpnViewModel, homeViewModel, composer, L0_2.a(changedParam | 1), defaultMask);
        return G_2.a;
    }

    // Compares the last dot-separated segment of the current route with the Home route's class name
    public static final boolean isHomeRoute(x_2 $this$isHomeRoute, m_2 $composer, int $changed) {
        s_2.g($this$isHomeRoute, "<this>");
        // T is paired with the G call placed before the only return. Any added early return would
        // have to call G as well.
        $composer.T(67265547);
        Logger logger = Logger.INSTANCE;
        StringBuilder message = new StringBuilder().append("route:");
        // The current entry is read twice: once for the log line and once for the comparison
        // below.
        d2.k_2 currentEntry = (d2.k_2) k_2.d($this$isHomeRoute, $composer, 8).getValue();
        String lastSegment = null;
        d2.s_2 currentDestination;
        String routeName;
        if (currentEntry != null && (currentDestination = currentEntry.i()) != null) {
            routeName = currentDestination.K();
        } else {
            routeName = null;
        }
        StringBuilder messageWithName = message.append(routeName).append(", name:");
        Routes.Home home = Routes.Home.INSTANCE;
        logger.log(messageWithName.append(home.getClass().getSimpleName()).toString());
        d2.k_2 entry = (d2.k_2) k_2.d($this$isHomeRoute, $composer, 8).getValue();
        if (entry != null) {
            d2.s_2 destination = entry.i();
            if (destination != null) {
                String route = destination.K();
                if (route != null) {
                    // Example: the route "a.b.Routes.Home" splits into [a, b, Routes, Home], and
                    // "Home" equals the simple name of Routes.Home. With no entry, destination or
                    // route, lastSegment stays null.
                    List segments = t_2.q0(route, new String[]{"."}, false, 0, 6, null);
                    if (segments != null) {
                        lastSegment = (String) y_2.j0(segments);
                    }
                }
            }
        }
        boolean isHome = s_2.b(lastSegment, home.getClass().getSimpleName());
        $composer.G();
        return isHome;
    }

    /**
     * Every return-to-Home path in this package goes through here, whether it comes from a back
     * action or follows starting a connection.
     */
    public static final void navigateHome(x_2 navController) {
        s_2.g(navController, "<this>");
        navController.R(Routes.Home.INSTANCE, (nav) -> navigateHomeWithPopUp(navController, (A_2) nav));
    }

    public static final G_2 navigateHomeWithPopUp(x_2 this_$this$navigateHome, A_2 $this$navigate) {
        // The pop target comes from navController.G().H(), and popUpToInclusive passes true for
        // it.
        $this$navigate.c(this_$this$navigateHome.G().H(), (pop) -> popUpToInclusive((H_2) pop));
        return G_2.a;
    }

    public static final G_2 popUpToInclusive(H_2 $this$popUpTo) {
        s_2.g($this$popUpTo, "$this$popUpTo");
        $this$popUpTo.c(true);
        return G_2.a;
    }
}
