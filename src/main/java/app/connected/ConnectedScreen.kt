package app.connected

import A.K_2
import A.L_2
import A.V_2
import A.j_2

import E.N_2
import E.Q_2
import E.h_2

import E6.a_2
import E6.l_2
import E6.q_2

import F6.s_2

import P.u0_2

import S.C0_2
import S.D1_2
import S.L0_2
import S.P_2
import S.m0_2
import S.m_2
import S.n1_2
import S.q0_2
import S.y1_2

import X0.w_2

import app.adloader.AdEventType
import ads.AdLog
import app.adloader.AdManager
import ads.AdType
import ads.AdsHelper

import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.graphics.b_2
import androidx.compose.ui.graphics.c_2

import app.scaffold.AdScreen
import components.DefaultCard
import components.DefaultScaffold

import e0.g_2

import q6.G_2

import res.Drawables

import theme.WidthSpacer
import theme.textColor

/**
 * Parameters share changedBits in 3-bit fields: modifier at 0xe, onNavigation at 0x70 and onBack
 * at 0x380, with bit 0 kept apart from them. Bit 1 of defaultBits marks modifier as left out.
 */
fun ConnectedScreen(
    modifier: g_2?,
    onNavigation: l_2,
    onBack: l_2,
    composer: m_2,
    changed: Int,
    defaultBits: Int
) {
    var changedBits = changed
    val startedComposer = composer.p(-66885346)
    val modifierDefault = defaultBits and 1
    var modifierState: g_2?
    if (modifierDefault != 0) {
        // A left-out modifier gets field value 6. Under the skip mask 6 reads as 2, so it counts
        // as unchanged.
        changedBits = changed or 6
        modifierState = modifier
    } else if ((changed and 0xe) == 0) {
        modifierState = modifier
        changedBits = (if (startedComposer.S(modifier)) 4 else 2) or changed
    } else {
        modifierState = modifier
    }
    if ((defaultBits and 2) != 0) {
        changedBits = changedBits or 0x30
    } else if ((changed and 0x70) == 0) {
        changedBits = changedBits or (if (startedComposer.k(onNavigation)) 32 else 16)
    }
    if ((defaultBits and 4) != 0) {
        changedBits = changedBits or 0x180
    } else if ((changed and 0x380) == 0) {
        changedBits = changedBits or (if (startedComposer.k(onBack)) 256 else 128)
    }
    // 146 is 2 + 16 + 128, the value each of the three fields holds when its argument check
    // returns false. Bit 0 is inside 0x2db, so a call with bit 0 set never skips.
    if ((changedBits and 0x2db) == 146 && startedComposer.u()) {
        startedComposer.z()
    } else {
        if (modifierDefault != 0) {
            // The default is filled in only on a full pass, after the skip test.
            modifierState = g_2.a_5
        }
        startedComposer.T(-1023061047)
        var backFlagSlot = startedComposer.f()
        val composerCompanion = m_2.a
        if (backFlagSlot == composerCompanion.a()) {
            // This runs only while the slot still holds the a() marker. That way this state and
            // the ones below are created on the first pass and reused afterwards.
            backFlagSlot = n1_2.i(false, null, 2, null)
            startedComposer.H(backFlagSlot)
        }
        val backFlag = backFlagSlot as q0_2
        startedComposer.G()
        startedComposer.T(-1023059163)
        var showAdOnBackSlot = startedComposer.f()
        if (showAdOnBackSlot == composerCompanion.a()) {
            // This counts ad results reported through onAdResult. It starts at 0, so handleBack
            // passes true to onBack until the first result arrives.
            showAdOnBackSlot = n1_2.i(0, null, 2, null)
            startedComposer.H(showAdOnBackSlot)
        }
        val showAdOnBack = showAdOnBackSlot as q0_2
        startedComposer.G()
        startedComposer.T(-1023057017)
        var adStateSlot = startedComposer.f()
        if (adStateSlot == composerCompanion.a()) {
            // The pulse flag is read from AdsHelper only when the slot is first filled. Later
            // passes keep that first value.
            adStateSlot = n1_2.i(AdsHelper.getBoolean(AdsHelper.Keys.speedTestPulse()), null, 2, null)
            startedComposer.H(adStateSlot)
        }
        val adState = adStateSlot as q0_2
        startedComposer.G()
        P_2.e(G_2.a, {
            AdsHelper.logEvent(AdsHelper.Events.connectedShown(), "")
        }, startedComposer, 70)
        startedComposer.T(-1023047544)
        var contentShownSlot = startedComposer.f()
        if (contentShownSlot == composerCompanion.a()) {
            contentShownSlot = n1_2.i(true, null, 2, null)
            startedComposer.H(contentShownSlot)
        }
        val contentShown = contentShownSlot as q0_2
        startedComposer.G()
        val adManager = AdManager
        val adFlow = adManager.getAdFlow()
        val showAdEvent = AdEventType.AdImpressionEventType.instance
        // Once a click event arrives, reset the ad event and report the click
        if (s_2.b(readNetworkStatus(n1_2.a(adFlow, showAdEvent, null, startedComposer, 56, 2)), AdEventType.AdClickEventType.instance)) {
            // This passes the impression type, the same value the collection above starts from.
            // The click check then stops matching until another click is emitted.
            adManager.updateAdEvent(showAdEvent)
            AdsHelper.logEvent(AdsHelper.Events.adClicked(), AdsHelper.Placements.connected())
        }
        val adsHelper = AdsHelper
        val showNativeValue = adsHelper.shouldShowNative()
        startedComposer.T(-1023034196)
        // The state is rebuilt on the first pass and whenever this check reports a different
        // shouldShowNative() result. The stored value comes from a second call, not from
        // showNativeValue.
        val showNativeChanged = startedComposer.c(showNativeValue)
        var showNativeSlot = startedComposer.f()
        if (showNativeChanged || showNativeSlot == composerCompanion.a()) {
            showNativeSlot = n1_2.i(adsHelper.shouldShowNative(), null, 2, null)
            startedComposer.H(showNativeSlot)
        }
        val showNative = showNativeSlot as q0_2
        startedComposer.G()
        AdLog.log("need show Natived:" + readNativeFlag(showNative))
        P_2.e(G_2.a, {
            AdsHelper.enterPlacement(AdsHelper.Placements.connected())
        }, startedComposer, 70)
        startedComposer.T(-1023021853)
        // 256 is field value 4 in the onBack bits (4 shl 6), the mark of a changed onBack. Only
        // then is the back handler rebuilt; showAdOnBack itself is created once.
        val onBackChanged = if ((changedBits and 0x380) == 256) 1 else 0
        var onBackSlot = startedComposer.f()
        if (onBackChanged != 0 || onBackSlot == composerCompanion.a()) {
            onBackSlot = { handleBack(onBack, showAdOnBack) }
            startedComposer.H(onBackSlot)
        }
        val onShowAd = onBackSlot as a_2
        startedComposer.G()
        DefaultScaffold(modifierState, "Connected", onShowAd, false, false, null, null, null, a0.c_2.d(-156875189, true, object : q_2 {
            override fun g(scope: Any?, innerComposer: Any?, changedFlags: Any?): Any {
                content(scope as h_2, innerComposer as m_2, (changedFlags as Number).toInt())
                return G_2.a
            }

            fun content(scope: h_2, innerComposer: m_2, changedFlags: Int) {
                if ((changedFlags and 0x51) == 16 && innerComposer.u()) {
                    innerComposer.z()
                } else {
                    val adType = AdType.INTER
                    // A native ad is requested only while showNative is true and backFlag is
                    // false.
                    val showNativeAd = isNativeFlagSet(showNative) && !isBackFlagSet(backFlag)
                    val onAdShown: a_2 = { AdsHelper.logEvent(AdsHelper.Events.adShown(), AdsHelper.Placements.inter()) }
                    innerComposer.T(-1294920726)
                    val showAdOnBackState = showAdOnBack
                    var onResultSlot = innerComposer.f()
                    if (onResultSlot == m_2.a.a()) {
                        // This is built once with no key. It captures showAdOnBack, which is also
                        // created once, so the count it raises is the one handleBack reads.
                        onResultSlot = { result: Int ->
                            AdsHelper.logEvent(AdsHelper.Events.adResult(), result)
                            setBackCount(showAdOnBackState, getBackCountValue(showAdOnBackState) + 1)
                            G_2.a
                        }
                        innerComposer.H(onResultSlot)
                    }
                    val onAdResult = onResultSlot as l_2
                    innerComposer.G()
                    AdScreen(null, adType, false, false, showNativeAd, onAdShown, onAdResult, a0.c_2.d(-1860689830, true, ConnectionActionsContent(onNavigation, showNative, adState), innerComposer, 54), innerComposer, 14352816, 9)
                }
            }
        }, startedComposer, 54), startedComposer, changedBits and 0xe or 0x6000030, 248)
    }
    val scopeUpdate = startedComposer.x()
    if (scopeUpdate != null) {
        val modifierValue = modifierState
        // This captures the resolved modifier and forwards defaultBits unchanged, so a re-run with
        // a left-out modifier fills in the default again.
        scopeUpdate.a { nextComposer: m_2, force: Int ->
            ConnectedScreenRecomposed(modifierValue, onNavigation, onBack, changed, defaultBits, nextComposer, force)
        }
    }
}

fun readBackFlag(state: q0_2): Boolean {
    return state.getValue() as Boolean
}

fun readNetworkStatus(state: y1_2): AdEventType {
    return state.getValue() as AdEventType
}

fun readNativeFlag(state: q0_2): Boolean {
    return state.getValue() as Boolean
}

// Back may still show an ad only while no ad result has been counted
fun handleBack(onBack: l_2, showAdOnBack: q0_2): G_2 {
    // In this file the count only rises, through onAdResult, so once this is false it stays false.
    onBack.i(getBackCount(showAdOnBack) < 1)
    return G_2.a
}

fun ConnectedScreenRecomposed(
    modifier: g_2?,
    onNavigation: l_2,
    onBack: l_2,
    changed: Int,
    defaultBits: Int,
    composer: m_2,
    changedRecomposed: Int
): G_2 {
    // changed or 1 sets bit 0, which the 0x2db mask includes. A re-run carrying that bit never
    // matches 146 and runs the body in full.
    ConnectedScreen(modifier, onNavigation, onBack, composer, L0_2.a(changed or 1), defaultBits)
    return G_2.a
}

fun getBackCount(state: q0_2): Int {
    return (state.getValue() as Number).toInt()
}

fun setBackCountValue(state: q0_2, value: Int) {
    state.setValue(value)
}

fun isShowingNative(state: q0_2): Boolean {
    return state.getValue() as Boolean
}

/**
 * Fields in changedBits: modifier 0xe, visible 0x70, icon 0x380, label 0x1c00, onClick 0xe000.
 * defaultBits 1, 2, 4, 8 and 0x10 mark the same parameters as left out.
 */
fun ConnectionCard(
    modifier: g_2?,
    visible: Boolean,
    icon: Int,
    label: String,
    onClick: a_2,
    composer: m_2,
    changed: Int,
    defaultBits: Int
) {
    var changedBits = changed
    val startedComposer = composer.p(-332872292)
    val modifierDefault = defaultBits and 1
    var modifierState: g_2?
    if (modifierDefault != 0) {
        changedBits = changed or 6
        modifierState = modifier
    } else if ((changed and 0xe) == 0) {
        modifierState = modifier
        changedBits = (if (startedComposer.S(modifier)) 4 else 2) or changed
    } else {
        modifierState = modifier
    }
    val visibleDefault = defaultBits and 2
    if (visibleDefault != 0) {
        changedBits = changedBits or 0x30
    } else if ((changed and 0x70) == 0) {
        changedBits = changedBits or (if (startedComposer.c(visible)) 32 else 16)
    }
    if ((defaultBits and 4) != 0) {
        changedBits = changedBits or 0x180
    } else if ((changed and 0x380) == 0) {
        changedBits = changedBits or (if (startedComposer.h(icon)) 256 else 128)
    }
    if ((defaultBits and 8) != 0) {
        changedBits = changedBits or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        changedBits = changedBits or (if (startedComposer.S(label)) 2048 else 1024)
    }
    val onClickDefault = defaultBits and 0x10
    var onClickState: a_2
    if (onClickDefault != 0) {
        changedBits = changedBits or 0x6000
        onClickState = onClick
    } else if ((0xe000 and changed) == 0) {
        onClickState = onClick
        changedBits = changedBits or (if (startedComposer.k(onClick)) 16384 else 8192)
    } else {
        onClickState = onClick
    }
    var visibleState = visible
    // 9362 is 2 + 16 + 128 + 1024 + 8192, one unchanged mark per field across the five parameters.
    // Bit 0 is in 0xb6db, so a forced call never skips.
    if ((0xb6db and changedBits) == 9362 && startedComposer.u()) {
        startedComposer.z()
    } else {
        if (modifierDefault != 0) {
            modifierState = g_2.a_5
        }
        if (visibleDefault != 0) {
            // A left-out visible resolves to false, so no pulse is started.
            visibleState = false
        }
        if (onClickDefault != 0) {
            onClickState = { noOp() }
        }
        startedComposer.T(-1084792211)
        var scaleSlot = startedComposer.f()
        val composerCompanion = m_2.a
        if (scaleSlot == composerCompanion.a()) {
            // The scale starts at 1.0, full size. It is written only while visible is true, so on
            // a pass with visible false it keeps its last value.
            scaleSlot = C0_2.a(1.0f)
            startedComposer.H(scaleSlot)
        }
        val scale = scaleSlot as m0_2
        startedComposer.G()
        startedComposer.T(-1084790573)
        if (visibleState) {
            val infiniteTransition = A.M_2.c("infinite transition", startedComposer, 6, 0)
            // The card pulses between 1.0 and 0.94, a shrink of 6%, with j_2.k(900, ...) per leg.
            // V_2.Reverse makes it run back up instead of restarting from 1.0.
            val scaleAnim = A.M_2.a(
                infiniteTransition,
                1.0f,
                0.94f,
                j_2.e(
                    j_2.k(900, 0, null, 6, null),
                    V_2.Reverse,
                    0L,
                    4,
                    null
                ),
                "scale",
                startedComposer,
                L_2.f or 0x61b0 or (K_2.d shl 9),
                0
            )
            setScale(scale, readScale(scaleAnim))
        }
        startedComposer.G()
        val cardModifier = androidx.compose.foundation.layout.g_2.j(
            androidx.compose.foundation.layout.g_2.g(modifierState, 0.0f, 1, null),
            X0.h_2.o(55f),
            0.0f,
            2,
            null
        )
        startedComposer.T(-1084775025)
        // This is built once and reads the scale state each time it runs instead of holding a
        // number. New animation values therefore reach the layer without rebuilding this block.
        var layerSlot = startedComposer.f()
        if (layerSlot == composerCompanion.a()) {
            val scaleState = scale
            layerSlot = { layer: c_2 -> applyScale(scaleState, layer) }
            startedComposer.H(layerSlot)
        }
        val layerBlock = layerSlot as l_2
        startedComposer.G()
        val animated = visibleState
        DefaultCard(
            b_2.a(cardModifier, layerBlock),
            onClickState,
            a0.c_2.d(1731126697, true, object : q_2 {
                override fun g(scope: Any?, innerComposer: Any?, changedFlags: Any?): Any {
                    content(scope as h_2, innerComposer as m_2, (changedFlags as Number).toInt())
                    return G_2.a
                }

                fun content(scope: h_2, innerComposer: m_2, changedFlags: Int) {
                    if (((if ((changedFlags and 0xe) == 0) changedFlags or (if (innerComposer.S(scope)) 4 else 2) else changedFlags) and 0x5b) == 18 && innerComposer.u()) {
                        innerComposer.z()
                    } else {
                        val companion = g_2.a_5
                        val rowModifier = f_2.h(
                            androidx.compose.foundation.layout.g_2.j(androidx.compose.foundation.layout.g_2.g(companion, 0.0f, 1, null), X0.h_2.o(55f), 0.0f, 2, null),
                            X0.h_2.o(18f)
                        )
                        val alignment = e0.b_2.a
                        val verticalAlignment = alignment.i()
                        val iconRes = icon
                        val text = label
                        val measurePolicy = N_2.b(E.c_2.a.f(), verticalAlignment, innerComposer, 48)
                        val compositeKey = S.j_2.a(innerComposer, 0)
                        val localMap = innerComposer.C()
                        val materialized = e0.f_2.e(innerComposer, rowModifier)
                        val nodeCompanion = D0.g_2.H
                        val factory = nodeCompanion.a()
                        if (innerComposer.v() == null) {
                            S.j_2.c()
                        }
                        innerComposer.t()
                        if (innerComposer.m()) {
                            innerComposer.R(factory)
                        } else {
                            innerComposer.E()
                        }
                        val updater = D1_2.a(innerComposer)
                        D1_2.b(updater, measurePolicy, nodeCompanion.c())
                        D1_2.b(updater, localMap, nodeCompanion.e())
                        val setKey = nodeCompanion.b()
                        if (updater.m() || !s_2.b(updater.f(), compositeKey)) {
                            updater.H(compositeKey)
                            updater.F(compositeKey, setKey)
                        }
                        D1_2.b(updater, materialized, nodeCompanion.d())
                        val rowScope = Q_2.a
                        B.L_2.a(
                            I0.c_2.c(iconRes, innerComposer, 0),
                            null,
                            androidx.compose.foundation.layout.g_2.k(companion, X0.h_2.o(48f)),
                            null,
                            null,
                            0.0f,
                            null,
                            innerComposer,
                            440,
                            120
                        )
                        WidthSpacer(10, innerComposer, 6)
                        u0_2.b(
                            text,
                            E.P_2.b(rowScope, companion, 1.0f, false, 2, null),
                            textColor(),
                            w_2.e(20),
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            innerComposer,
                            3456,
                            0,
                            131056
                        )
                        B.L_2.a(
                            I0.c_2.c(Drawables.ic_arrow, innerComposer, 0),
                            null,
                            companion,
                            null,
                            null,
                            0.0f,
                            null,
                            innerComposer,
                            440,
                            120
                        )
                        innerComposer.P()
                        // This gets the same resolved visible value that starts the pulse, so the
                        // badge follows it.
                        z.e_2.e(
                            animated,
                            e_2.b(scope.a(companion, alignment.e()), X0.h_2.o(-10f), 0.0f, 2, null),
                            null,
                            null,
                            null,
                            ConnectedSingletons.cardBadge(),
                            innerComposer,
                            196608,
                            28
                        )
                    }
                }
            }, startedComposer, 54),
            startedComposer,
            changedBits shr 9 and 0x70 or 0x180,
            0
        )
    }
    val scopeUpdate = startedComposer.x()
    if (scopeUpdate != null) {
        val modifierValue = modifierState
        val visibleValue = visibleState
        val onClickValue = onClickState
        // This forwards the resolved visible and onClick values, not the raw arguments, along with
        // defaultBits.
        scopeUpdate.a { nextComposer: m_2, force: Int ->
            ConnectionCardRecomposed(modifierValue, visibleValue, icon, label, onClickValue, changed, defaultBits, nextComposer, force)
        }
    }
}

fun noOp(): G_2 {
    return G_2.a
}

fun getScale(scale: m0_2): Float {
    return scale.b()
}

fun setScale(scale: m0_2, value: Float) {
    scale.k(value)
}

fun readScale(state: y1_2): Float {
    return (state.getValue() as Number).toFloat()
}

fun applyScale(scale: m0_2, graphicsLayer: c_2): G_2 {
    graphicsLayer.i(getScale(scale))
    graphicsLayer.g(getScale(scale))
    graphicsLayer.Y0(androidx.compose.ui.graphics.f_2.b.a())
    return G_2.a
}

fun ConnectionCardRecomposed(
    modifier: g_2?,
    visible: Boolean,
    icon: Int,
    label: String,
    onClick: a_2,
    changed: Int,
    defaultBits: Int,
    composer: m_2,
    changedRecomposed: Int
): G_2 {
    // changed or 1 sets bit 0, inside 0xb6db, so a re-run carrying it never matches 9362.
    ConnectionCard(modifier, visible, icon, label, onClick, composer, L0_2.a(changed or 1), defaultBits)
    return G_2.a
}

fun isBackFlagSet(state: q0_2): Boolean {
    return readBackFlag(state)
}

fun isNativeFlagSet(state: q0_2): Boolean {
    return readNativeFlag(state)
}

fun getBackCountValue(state: q0_2): Int {
    return getBackCount(state)
}

fun setBackCount(state: q0_2, value: Int) {
    setBackCountValue(state, value)
}

fun isNativeShowing(state: q0_2): Boolean {
    return isShowingNative(state)
}
