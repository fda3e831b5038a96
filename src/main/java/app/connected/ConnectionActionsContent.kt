package app.connected

import B.L_2

import E.c_2
import E.i_2

import E6.a_2
import E6.l_2
import E6.q_2

import F6.s_2

import S.D1_2
import S.j_2
import S.m_2
import S.q0_2

import X0.h_2

import ads.AdsHelper

import androidx.compose.foundation.layout.f_2

import com.dalvalia.network.securevpn.app.component.Routes

import e0.g_2

import app.api.ServerConfig

import nativead.NativeAd

import q6.G_2

import res.Drawables

import scope.AdScreenScope

import theme.HeightSpacer

import vpn.VpnStateReceiver

/**
 * This is the content shown inside AdScreen: a banner, an optional native ad and two cards.
 * showNative and adState are created by ConnectedScreen and only read here.
 */
class ConnectionActionsContent(val onNavigation: l_2, val showNative: q0_2, val adState: q0_2) : q_2 {
    override fun g(scope: Any?, composer: Any?, changed: Any?): Any {
        content(scope as AdScreenScope, composer as m_2, (changed as Number).toInt())
        return G_2.a
    }

    fun content(scope: AdScreenScope, composer: m_2, changed: Int) {
        val companion = g_2.a_5
        val columnModifier = androidx.compose.foundation.h_2.d(f_2.j(androidx.compose.foundation.layout.g_2.e(companion, 0.0f, 1, null), h_2.o(15f), 0.0f, 2, null), androidx.compose.foundation.h_2.a(0, composer, 0, 1), false, null, false, 14, null)
        val horizontalAlignment = e0.b_2.a.g()
        val navigate = onNavigation
        val nativeState = showNative
        val pulseState = adState
        val measurePolicy = i_2.a(c_2.a.g(), horizontalAlignment, composer, 48)
        val compositeKey = j_2.a(composer, 0)
        val localMap = composer.C()
        val materialized = e0.f_2.e(composer, columnModifier)
        val nodeCompanion = D0.g_2.H
        val factory = nodeCompanion.a()
        if (composer.v() == null) {
            j_2.c()
        }
        composer.t()
        if (composer.m()) {
            composer.R(factory)
        } else {
            composer.E()
        }
        val updater = D1_2.a(composer)
        D1_2.b(updater, measurePolicy, nodeCompanion.c())
        D1_2.b(updater, localMap, nodeCompanion.e())
        val setKey = nodeCompanion.b()
        if (updater.m() || !s_2.b(updater.f(), compositeKey)) {
            updater.H(compositeKey)
            updater.F(compositeKey, setKey)
        }
        D1_2.b(updater, materialized, nodeCompanion.d())
        val columnScope = E.l_2.a
        val bannerModifier = androidx.compose.foundation.layout.g_2.g(companion, 0.0f, 1, null)
        L_2.a(I0.c_2.c(Drawables.img_connected, composer, 0), null, bannerModifier, null, null, 0.0f, null, composer, 440, 120)
        composer.T(-1312650317)
        // The spacer sits in the same branch, so no gap is left when no native ad is shown.
        if (isNativeFlagSet(nativeState)) {
            HeightSpacer(10, composer, 6)
            NativeAd(scope, null, null, { event: Any? -> logEvent(event as Int) }, composer, 3080, 6)
        }
        composer.G()
        HeightSpacer(10, composer, 6)
        val speedTestIcon = Drawables.ic_speed_test
        // adState holds the speedTestPulse flag, so only the Speed Test card can pulse.
        val pulse = isNativeShowing(pulseState)
        composer.T(-1312632822)
        val speedTestChanged = composer.S(navigate)
        var speedTestSlot = composer.f()
        if (speedTestChanged || speedTestSlot == m_2.a.a()) {
            speedTestSlot = { navigateToSpeedTest(navigate) }
            composer.H(speedTestSlot)
        }
        val onSpeedTest = speedTestSlot as a_2
        composer.G()
        // 3072 is 0xc00, the same mark a left-out label gets, so the fixed text always counts as
        // unchanged. defaultBits 1 leaves modifier out.
        ConnectionCard(null, pulse, speedTestIcon, "Speed Test", onSpeedTest, composer, 3072, 1)
        HeightSpacer(10, composer, 6)
        val locationIcon = Drawables.ic_location
        composer.T(-1312625144)
        val locationChanged = composer.S(navigate)
        var locationSlot = composer.f()
        if (locationChanged || locationSlot == m_2.a.a()) {
            locationSlot = { navigateToLocation(navigate) }
            composer.H(locationSlot)
        }
        val onLocation = locationSlot as a_2
        composer.G()
        // defaultBits 3 leaves out modifier and visible. visible resolves to false either way, so
        // this card never pulses.
        ConnectionCard(null, false, locationIcon, "Location Check", onLocation, composer, 3072, 3)
        composer.P()
    }

    /**
     * This is reached through a lambda that casts the event to Int. Any other type throws
     * ClassCastException there.
     */
    fun logEvent(value: Int): G_2 {
        AdsHelper.logEvent(AdsHelper.Events.nativeAdEvent(), value)
        return G_2.a
    }

    fun navigateToSpeedTest(onNavigation: l_2): G_2 {
        onNavigation.i(Routes.SpeedTest)
        return G_2.a
    }

    fun navigateToLocation(onNavigation: l_2): G_2 {
        // With no current server, server?.getIp() gives null and Routes.Location receives null.
        val server: ServerConfig? = VpnStateReceiver.currentServer()
        onNavigation.i(Routes.Location(server?.getIp()))
        return G_2.a
    }
}
