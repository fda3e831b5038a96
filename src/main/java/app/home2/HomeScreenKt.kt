package app.home2

import A.D_2
import A.a_2

import B.L_2

import B0.E_2

import E.c0_2
import E.i_2

import app.adloader.AdManager
import app.adloader.EventLogger

import M0.M_2

import P.u0_2

import S.D1_2
import S.L0_2
import S.P_2
import S.X0_2
import S.e1_2
import S.j_2
import S.m_2
import S.n0_2
import S.n1_2
import S.y_2

import X0.h_2
import X0.r_2
import X0.w_2

import android.app.Activity
import android.content.Context
import android.graphics.Canvas

import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory

import app.components.VerticalSpacer

import com.dalvalia.network.securevpn.R
import com.dalvalia.network.securevpn.app.MainActivity

import e0.b_2
import e0.f_2

import app.util.DimensionUtils

import l0.H_2
import l0.f0_2
import l0.y0_2

import n0.c_2

import vpn.AppGlobals

/**
 * Splash body: logo, an 8 spacer, then the app name at size 30. Bit 0 of flags set means the
 * caller left the modifier out, and e0.g_2.a_5 is used instead.
 */
public fun ScreenContent(modifier: e0.g_2, composer: m_2, changed: Int, flags: Int) {
  var modifier: e0.g_2 = modifier
  var dirty: Int = changed
  val composer: m_2 = composer.p(1087102497)
  val vmBits: Int = flags and 1
  if (vmBits != 0) {
    // The modifier sits in bits 1–3 (mask 14) of dirty. Both 6 and 2 reduce to 2 under mask 11,
    // while 4 reduces to 0.
    dirty = changed or 6
  } else if (changed and 14 == 0) {
    dirty = changed or (if (composer.S(modifier)) 4 else 2)
  }
  // The body is skipped only when dirty and 11 is exactly 2 and u() is true. For example, dirty 4
  // gives 0, so the body always runs.
  if (dirty and 11 != 2 || !composer.u()) {
    if (vmBits != 0) {
      modifier = e0.g_2.a_5
    }
    val horizontalAlignment = b_2.a.g()
    val boxAlignment: E_2 = i_2.a(E.c_2.a.g(), horizontalAlignment, composer, 48)
    val compositeKeyHash: Int = j_2.a(composer, 0)
    val currentLocalMap: y_2 = composer.C()
    val materialized: e0.g_2 = f_2.e(composer, modifier)
    val constructor = D0.g_2.H.a()
    if (composer.v() == null) j_2.c()
    composer.t()
    if (composer.m()) composer.R(constructor) else composer.E()
    val composer2: m_2 = D1_2.a(composer)
    D1_2.b(composer2, boxAlignment, D0.g_2.H.c())
    D1_2.b(composer2, currentLocalMap, D0.g_2.H.e())
    val setCompositeKeyHash = D0.g_2.H.b()
    // The key hash is written on the m() path or when the stored value differs, so an unchanged
    // hash causes no write.
    if (composer2.m() || composer2.f() != compositeKeyHash) {
      composer2.H(compositeKeyHash)
      composer2.F(compositeKeyHash, setCompositeKeyHash)
    }
    D1_2.b(composer2, materialized, D0.g_2.H.d())
    L_2.a(
        I0.c_2.c(R.drawable.ic_logo, composer, 0),
        null,
        androidx.compose.foundation.layout.g_2.k(e0.g_2.a_5, h_2.o(110f)),
        null,
        null,
        0.0f,
        null,
        composer,
        440,
        120
    )
    VerticalSpacer(8, composer, 6)
    u0_2.b(
        I0.g_2.a(R.string.app_name, composer, 0),
        null,
        0L,
        0L,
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
        M_2(
            y0_2.b.f(),
            w_2.e(30),
            Q0.p_2.b.a(),
            null,
            null,
            null,
        null, 0L,
        null,
        null,
        null,
        0L,
        null, null, null,
        0,
        0,
            0L, null,
            null, null,
            0,
            0,
        null, 16777208, null
        ),
        composer,
        0,
        1572864,
        65534
    )
    composer.P()
  } else composer.z()
  // Re-invocation keeps the same flags and sets bit 0 of changed, so defaults are resolved again
  // from flags.
  val endRestartGroup: X0_2? = composer.x()
  if (endRestartGroup != null) {
    endRestartGroup.a { nextComposer: m_2, _: Int ->
      ScreenContent(modifier, nextComposer, L0_2.a(changed or 1), flags)
    }
  }
}

public fun VpnScreen(modifier: e0.g_2, viewModel: HomeViewModel?, composer: m_2, changed: Int, flags: Int) {
  var modifier: e0.g_2 = modifier
  var dirty: Int = changed
  var viewModel: HomeViewModel? = viewModel
  val composer: m_2 = composer.p(-1883988723)
  val vmBits: Int = flags and 1
  if (vmBits != 0) {
    dirty = changed or 6
  } else if (changed and 14 == 0) {
    dirty = changed or (if (composer.S(modifier)) 4 else 2)
  }
  val vmBits_1: Int = flags and 2
  if (vmBits_1 != 0) {
    // 16 fills the view model slot. With the modifier at 2 or 6, dirty and 91 becomes 18 (for
    // example 22 and 91 = 18), the only value that allows skipping.
    dirty = dirty or 16
  }
  // A view model passed in by the caller is never skipped.
  if (vmBits_1 != 2 || dirty and 91 != 18 || !composer.u()) {
    composer.o()
    // When bit 0 of changed is set and D() is false, defaults are not recomputed and the previous
    // modifier and view model stay.
    if (changed and 1 != 0 && !composer.D()) {
      composer.z()
    } else {
      if (vmBits != 0) {
        modifier = e0.g_2.a_5
      }
      if (vmBits_1 != 0) {
        val factory = HomeViewModel.factory
        composer.e(1729797275)
        // Throws when no ViewModelStoreOwner is in scope, so this screen must sit under one.
        val owner = Y1.a_2.a_5.a(composer, 6)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Owners with a default factory supply their own extras; any other owner gets
        // X1.a_2.a_3.b.
        val extrasToUse = if (owner is HasDefaultViewModelProviderFactory) owner.d() else X1.a_2.a_3.b
        viewModel = Y1.c_2.b(HomeViewModel::class, owner, null, factory, extrasToUse, composer, 4096, 0) as HomeViewModel
        composer.N()
      }
    }
    composer.Q()
    composer.T(-438222509)
    var screenHeightState: Any? = composer.f()
    // The sentinel means nothing is stored yet, so the state is created once at 0 and reused on
    // later passes.
    if (screenHeightState === m_2.a.a()) {
      screenHeightState = e1_2.a(0)
      composer.H(screenHeightState)
    }
    val screenHeight: n0_2 = screenHeightState as n0_2
    composer.G()
    composer.T(-438220851)
    var offsetState: Any? = composer.f()
    if (offsetState === m_2.a.a()) {
      offsetState = A.b_2.b(0.0f, 0.0f, 2, null)
      composer.H(offsetState)
    }
    val offsetAnim = offsetState as a_2<Float, *>
    composer.G()
    // The cast to Activity below throws unless this context is an Activity.
    val context: Context = composer.s(AndroidCompositionLocals_androidKt.g()) as Context
    // A caller that passes the view model explicitly must pass a non-null one, or !! throws.
    val uiState = n1_2.b(viewModel!!.screenState, null, composer, 8, 1)
    e.d_2.a(false, {}, composer, 48, 1)
    // Keyed on Unit, so this runs once while the screen stays composed.
    P_2.e(Unit, {
      EventLogger.log(EventLogger.Keys.splashShown(), "")
    }, composer, 70)
    P_2.e(Unit, {
      offsetAnim.f(1.0f, A.j_2.k(9500, 0, D_2.e(), 2, null))
    }, composer, 70)
    n1_2.b(AppGlobals.vpnState, null, composer, 8, 1)
    // Keyed on the state value, so it relaunches on every change. Only Idle sets the offset to 1.0
    // and starts the ad, then opens MainActivity.
    P_2.e(uiState.value as ScreenState, {
      if (uiState.value as ScreenState == ScreenState.Idle) {
        offsetAnim.s(1.0f)
        AdManager.showAdThenOpen(
            context as Activity,
            MainActivity::class.java,
            { code: Int -> EventLogger.log(EventLogger.Keys.splashAdCode(), code) },
            { EventLogger.log(EventLogger.Keys.splashAdStatus(), EventLogger.Values.adFinished()) },
            {}
        )
      }
    }, composer, 64)
    val rootModifier: e0.g_2 = androidx.compose.foundation.layout.g_2.e(modifier, 0.0f, 1, null)
    val boxAlignment: E_2 = E.f_2.h(b_2.a.o(), false)
    val compositeKeyHash: Int = j_2.a(composer, 0)
    val currentLocalMap: y_2 = composer.C()
    val materialized: e0.g_2 = f_2.e(composer, rootModifier)
    val constructor = D0.g_2.H.a()
    if (composer.v() == null) j_2.c()
    composer.t()
    if (composer.m()) composer.R(constructor) else composer.E()
    val composer2: m_2 = D1_2.a(composer)
    D1_2.b(composer2, boxAlignment, D0.g_2.H.c())
    D1_2.b(composer2, currentLocalMap, D0.g_2.H.e())
    val setCompositeKeyHash = D0.g_2.H.b()
    if (composer2.m() || composer2.f() != compositeKeyHash) {
      composer2.H(compositeKeyHash)
      composer2.F(compositeKeyHash, setCompositeKeyHash)
    }
    D1_2.b(composer2, materialized, D0.g_2.H.d())
    L_2.a(
        I0.c_2.c(R.drawable.bg_splash, composer, 0),
        "",
        androidx.compose.foundation.layout.g_2.e(e0.g_2.a_5, 0.0f, 1, null),
        null,
        B0.h_2.a.a(),
        0.0f,
        null,
        composer,
        25016,
        104
    )
    val contentModifier: e0.g_2 = androidx.compose.foundation.layout.g_2.e(modifier, 0.0f, 1, null)
    composer.T(1774923372)
    var sizeCallbackState: Any? = composer.f()
    if (sizeCallbackState === m_2.a.a()) {
      // Created once so the same callback instance is passed on every pass. It stores the measured
      // height in pixels.
      sizeCallbackState = { size: r_2 -> screenHeight.o(r_2.f(size.j())) }
      composer.H(sizeCallbackState)
    }
    val onSizeChanged = sizeCallbackState as (r_2) -> Unit
    composer.G()
    val sizedModifier: e0.g_2 = c0_2.b(androidx.compose.ui.layout.d_2.a(contentModifier, onSizeChanged))
    val boxAlignment_1: E_2 = E.f_2.h(b_2.a.m(), false)
    val compositeKeyHash_1: Int = j_2.a(composer, 0)
    val currentLocalMap_1: y_2 = composer.C()
    val materialized_1: e0.g_2 = f_2.e(composer, sizedModifier)
    val constructor_1 = D0.g_2.H.a()
    if (composer.v() == null) j_2.c()
    composer.t()
    if (composer.m()) composer.R(constructor_1) else composer.E()
    val composer2_1: m_2 = D1_2.a(composer)
    D1_2.b(composer2_1, boxAlignment_1, D0.g_2.H.c())
    D1_2.b(composer2_1, currentLocalMap_1, D0.g_2.H.e())
    val setCompositeKeyHash_1 = D0.g_2.H.b()
    if (composer2_1.m() || composer2_1.f() != compositeKeyHash_1) {
      composer2_1.H(compositeKeyHash_1)
      composer2_1.F(compositeKeyHash_1, setCompositeKeyHash_1)
    }
    D1_2.b(composer2_1, materialized_1, D0.g_2.H.d())
    ScreenContent(
        androidx.compose.foundation.layout.e_2.b(
            e0.g_2.a_5,
            0.0f,
            h_2.o(DimensionUtils.pxToDp((screenHeight.d() * 0.2f).toInt())),
            1,
            null
        ),
        composer,
        0,
        0
    )
    // Only the bottom edge gets padding, 10.
    val bottomModifier: e0.g_2 = androidx.compose.foundation.layout.f_2.l(androidx.compose.foundation.layout.g_2.e(e0.g_2.a_5, 0.0f, 1, null), 0.0f, 0.0f, 0.0f, h_2.o(10f), 7, null)
    val boxAlignment_2: E_2 = E.f_2.h(b_2.a.b(), false)
    val compositeKeyHash_2: Int = j_2.a(composer, 0)
    val currentLocalMap_2: y_2 = composer.C()
    val materialized_2: e0.g_2 = f_2.e(composer, bottomModifier)
    val constructor_2 = D0.g_2.H.a()
    if (composer.v() == null) j_2.c()
    composer.t()
    if (composer.m()) composer.R(constructor_2) else composer.E()
    val composer2_2: m_2 = D1_2.a(composer)
    D1_2.b(composer2_2, boxAlignment_2, D0.g_2.H.c())
    D1_2.b(composer2_2, currentLocalMap_2, D0.g_2.H.e())
    val setCompositeKeyHash_2 = D0.g_2.H.b()
    if (composer2_2.m() || composer2_2.f() != compositeKeyHash_2) {
      composer2_2.H(compositeKeyHash_2)
      composer2_2.F(compositeKeyHash_2, setCompositeKeyHash_2)
    }
    D1_2.b(composer2_2, materialized_2, D0.g_2.H.d())
    val text: String = I0.g_2.a(R.string.splash_hint, composer, 0)
    val fontSize: Long = w_2.e(20)
    val fontWeight = Q0.p_2.b.a()
    val color: Long = y0_2.b.f()
    u0_2.b(
        text,
        androidx.compose.foundation.layout.g_2.s(e0.g_2.a_5, null, false, 3, null).drawWithLayer {
          // The text is drawn first so the rect below can blend over it inside the layer.
          p1()
          // Draws a rect over the text starting at the animated horizontal offset.
          val topLeft: Long = k0.h_2.a(k0.m_2.i(b()) * (offsetAnim.m() as Number).toFloat(), 0.0f)
          n0.f_2.M0(this, y0_2.b.g(), topLeft, b(), 0.0f, null, null, f0_2.a.j(), 56, null)
        },
        color,
        fontSize,
        null,
        fontWeight,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        1,
        0,
        null,
        null,
        composer,
        200064,
        3072,
        122832
    )
    composer.P()
    composer.P()
    composer.P()
  } else composer.z()
  val endRestartGroup: X0_2? = composer.x()
  if (endRestartGroup != null) {
    endRestartGroup.a { nextComposer: m_2, _: Int ->
      VpnScreen(modifier, viewModel, nextComposer, L0_2.a(changed or 1), flags)
    }
  }
}

public fun e0.g_2.drawWithLayer(block: c_2.() -> Unit): e0.g_2 {
  return c(e0.g_2.a_5.drawWithContent { drawInLayer(block) })
}

// Runs the block inside an offscreen layer of the native canvas.
public fun c_2.drawInLayer(block: c_2.() -> Unit) {
  // restoreToCount also undoes any save the block leaves open, so the canvas is balanced
  // afterwards.
  val canvas: Canvas = H_2.d(P0().h())
  val saveLayer: Int = canvas.saveLayer(null, null)
  block(this)
  canvas.restoreToCount(saveLayer)
}
