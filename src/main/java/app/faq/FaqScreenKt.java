package app.faq;

import B.j_2;

import B0.E_2;

import E.N_2;
import E.P_2;
import E.Q_2;
import E.k_2;
import E.l_2;

import E6.a_2;
import E6.p_2;

import F6.s_2;

import I.f_2;

import M0.M_2;

import P.H_2;
import P.J_2;
import P.u0_2;

import S.D1_2;
import S.L0_2;
import S.X0_2;
import S.m_2;
import S.n1_2;
import S.q0_2;
import S.y1_2;
import S.y_2;

import X0.w_2;

import e0.g_2;

import l0.A0_2;
import l0.o0_2;
import l0.y0_2;

import q6.G_2;

import r6.q_2;

import res.Drawables;

import app.scaffold.ScaffoldKt;

import ui.AppColors;
import ui.Spacers;

import z.e_2;

/**
 * Composable functions for the FAQ screen: the top bar hosting the FAQ list, and the expandable
 * card drawn for each entry.
 */
public abstract class FaqScreenKt {

    /**
     * Screen titled "FAQ's" with a back callback. Bit 1 of defaults means modifier was omitted,
     * and it then falls back to g_2.a_5.
     */
    public static final void FaqTopBar(
        g_2 modifier,
        a_2 onBack,
        m_2 composer,
        int changed,
        int defaults
    ) {
        s_2.g(onBack, "onBack");
        m_2 $composer = composer.p(-1879266746);
        int _changed = changed;
        int _default = defaults;
        // Each parameter owns a 3-bit field in changed: modifier in 0xe, onBack in 0x70. An
        // omitted parameter gets its field preset (6 or 0x30) instead of being checked.
        if ((_default & 1) != 0)
            _changed |= 6;
        else if ((changed & 0xe) == 0)
            _changed |= $composer.S(modifier) ? 4 : 2;
        if ((_default & 2) != 0)
            _changed |= 0x30;
        else if ((changed & 0x70) == 0)
            _changed |= $composer.k(onBack) ? 32 : 16;
        // 18 is 2 in the modifier field plus 16 in the onBack field, both the false outcome of
        // their checks. Only then, with composer.u() true, does composer.z() replace the body.
        if ((_changed & 0x5b) == 18 && $composer.u()) {
            $composer.z();
        } else {
            // The default is applied only inside the drawing branch. When the body is skipped,
            // modifier keeps the caller's value.
            if ((_default & 1) != 0)
                modifier = g_2.a_5;
            // The modifier field is kept as is. The onBack field is shifted left by 3 into
            // topBarScreen's third slot, for example 0x70 becomes 0x380. The default mask 0xf8
            // sets bits 3 to 7, the five arguments between onBack and the content.
            ScaffoldKt.topBarScreen(
                modifier,
                "FAQ's",
                onBack,
                false,
                false,
                null,
                null,
                null,
                FaqContent.INSTANCE.getContent(),
                $composer,
                _changed & 0xe | 0x6000030 | _changed << 3 & 0x380,
                0xf8
            );
        }
        // composer.x() may return null. In that case no restart lambda is registered and the
        // method simply returns.
        X0_2 tmp = $composer.x();
        if (tmp == null)
            return;
        // Copied into an effectively final local so the lambda can capture it. After a default, it
        // already holds g_2.a_5.
        final g_2 currentModifier = modifier;
        // The restart lambda calls back with the original changed and defaults, not the locally
        // widened _changed.
        tmp.a((it, i) -> {
            return FaqTopBarContent(
                currentModifier,
                onBack,
                changed,
                defaults,
                (m_2) it,
                (Integer) i
            );
        });
    }

    /**
     * Restart target for FaqTopBar. Its last argument i is ignored.
     */
    public static final G_2 FaqTopBarContent(
        g_2 modifier,
        a_2 $onBack,
        int $changed,
        int $defaults,
        m_2 composer,
        int i
    ) {
        s_2.g($onBack, "$onBack");
        // Bit 0 is forced on before L0_2.a. That bit is part of the 0x5b test in FaqTopBar.
        FaqTopBar(
            modifier,
            $onBack,
            composer,
            L0_2.a($changed | 1),
            $defaults
        );
        return G_2.a;
    }

    /**
     * Expandable card for one FAQ item. Tapping it toggles expanded, which switches the icon
     * angle, border, background, spacer and answer visibility together.
     */
    public static final void FaqItemCard(
        g_2 modifier,
        FaqData.Item item,
        m_2 composer,
        int changed,
        int defaults
    ) {
        m_2 $composer = composer.p(266037289);
        int _changed = changed;
        int _default = defaults;
        if ((_default & 1) != 0)
            _changed |= 6;
        else if ((changed & 0xe) == 0)
            _changed |= $composer.S(modifier) ? 4 : 2;
        // Same 3-bit layout as FaqTopBar: modifier in 0xe, item in 0x70.
        if ((_default & 2) != 0)
            _changed |= 0x30;
        else if ((changed & 0x70) == 0)
            _changed |= $composer.S(item) ? 32 : 16;
        if ((_changed & 0x5b) == 18 && $composer.u()) {
            $composer.z();
        } else {
            if ((_default & 1) != 0)
                modifier = g_2.a_5;
            // Remembered expanded state of the card
            $composer.T(-63445714);
            Object value$iv = $composer.f();
            // The state is created and stored through H only when the slot read by f() equals
            // m_2.a.a(). It starts as false, so every card first appears collapsed.
            if (value$iv == m_2.a.a()) {
                value$iv = n1_2.i(
                    false,
                    null, 2, null
                );
                $composer.H(value$iv);
            }
            q0_2 expanded$delegate = (q0_2) value$iv;
            // Closes the group opened by T(-63445714). Adding calls between them changes what the
            // slot holds.
            $composer.G();
            // Angle read later by applyRotation for the expand icon. The target is 180 while
            // expanded and 0 while collapsed.
            y1_2 rotate$delegate = A.c_2.c(
                readExpanded(expanded$delegate) ? 180.0f : 0.0f,
                null,
                0.0f, "rotate",
                null, $composer,
                0xc00, 22
            );
            g_2 cardModifier = androidx.compose.foundation.layout.g_2.g(modifier,
                                                                       0.0f, 1, null
            );
            f_2 shape = I.g_2.c(
                X0.h_2.o(12)
            );
            P.h_2 defaultColors = P.i_2.a.a($composer, P.i_2.b);
            y0_2.a_2 colorCompanion = y0_2.b;
            // Only the first color is replaced, by colorCompanion.d(). Mask 14 leaves the other
            // three at their defaults.
            P.h_2 cardColors = P.h_2.d(defaultColors, colorCompanion.d(), 0L, 0L, 0L, 14, null);
            B.i_2 border;
            // Expanded cards get a 1-unit border built from a color list. Collapsed cards get a
            // zero-width border in colorCompanion.d().
            if (readExpanded(expanded$delegate)) {
                border = new B.i_2(
                    X0.h_2.o(1),
                    o0_2.a_2.e(
                        o0_2.b,
                        readExpanded(expanded$delegate) ? q_2.n(
                            new y0_2[]{
                                y0_2.h(A0_2.b(16777215)),
                                y0_2.h(A0_2.b(16777215))
                            }) : q_2.n(
                            new y0_2[]{
                                y0_2.h(A0_2.b(16777215)),
                                y0_2.h(A0_2.b(16777215))
                            }
                        ), 0.0f, 0.0f,
                        0, 14, null
                    ),
                    null
                );
            } else {
                border = j_2.a(
                    X0.h_2.o(0),
                    colorCompanion.d()
                );
            }
            // Copied for capture by the card body. The background below is applied to this
            // modifier, not to the full-width cardModifier.
            final g_2 defaultModifier = modifier;
            P.k_2.a(
                cardModifier,
                shape,
                cardColors,
                null,
                border,
                a0.c_2.d(
                    741978231, true,
                    new E6.q_2() {
                        @Override
                        public Object g(Object o1, Object o2, Object o3) {
                            drawCard(
                                (k_2) o1,
                                (m_2) o2,
                                ((Number) o3).intValue()
                            );
                            return G_2.a;
                        }

                        // Card body: a column holding a header row (headline and icon), a spacer
                        // shown only while expanded, and the animated answer.
                        public final void drawCard(
                            k_2 $this$Card,
                            m_2 cardComposer,
                            int cardChanged
                        ) {
                            s_2.g($this$Card, "$this$Card");
                            // Same skip rule as the scaffold body: masked value 16 with
                            // cardComposer.u() true.
                            if ((cardChanged & 0x51) == 16
                                    && cardComposer.u()) {
                                cardComposer.z();
                            } else {
                                // The fill switches with isExpanded. Expanded passes two different
                                // colors, while collapsed passes one color twice.
                                g_2 background = androidx.compose.foundation.a_2.b(
                                    defaultModifier,
                                    o0_2.a_2.e(
                                        o0_2.b,
                                        isExpanded(expanded$delegate) ? q_2.n(
                                            new y0_2[]{
                                                y0_2.h(A0_2.d(4284636368L)),
                                                y0_2.h(A0_2.d(4290333685L))
                                            }) : q_2.n(
                                            new y0_2[]{
                                                y0_2.h(A0_2.b(452984831)),
                                                y0_2.h(A0_2.b(452984831))
                                            }
                                        ), 0.0f,
                                        0.0f, 0, 14, null
                                    ), null, 0.0f, 6, null);
                                cardComposer.T(-718619581);
                                Object onClick$iv = cardComposer.f();
                                m_2.a_2 composerCompanion = m_2.a;
                                // Stored once per slot and never rebuilt. It needs no key because
                                // it toggles the captured state object rather than a copied value.
                                if (onClick$iv == composerCompanion.a()) {
                                    onClick$iv = (a_2) () -> {
                                        return toggleExpanded(expanded$delegate);
                                    };
                                    cardComposer.H(onClick$iv);
                                }
                                a_2 onClick = (a_2) onClick$iv;
                                cardComposer.G();
                                g_2 columnModifier = androidx.compose.foundation.layout.g_2.g(
                                    androidx.compose.foundation.layout.f_2.i(
                                        androidx.compose.foundation.c_2.d(background,
                                                                          false,
                                                                          null,
                                                                          null,
                                                                          onClick,
                                                                          7,
                                                                          null
                                        ),
                                        X0.h_2.o(15), X0.h_2.o(13)),
                                    0.0f, 1, null
                                );
                                E.c_2 arrangement = E.c_2.a;
                                E.c_2.l_2 verticalArrangement = arrangement.g();
                                e0.b_2.a_2 alignment = e0.b_2.a;
                                // Column node setup writes the policy, locals, hash and
                                // materialized modifier in that order. The hash is written through
                                // H and setColumnHash only when m() is true or the stored value
                                // differs.
                                E_2 columnPolicy = E.i_2.a(verticalArrangement, alignment.k(), cardComposer, 0);
                                int columnHash = S.j_2.a(cardComposer, 0);
                                y_2 columnLocals = cardComposer.C();
                                g_2 columnMaterialized = e0.f_2.e(cardComposer, columnModifier);
                                D0.g_2.a_2 node = D0.g_2.H;
                                a_2 columnFactory = node.a();
                                if (cardComposer.v() == null) {
                                    S.j_2.c();
                                }
                                cardComposer.t();
                                if (cardComposer.m())
                                    cardComposer.R(columnFactory);
                                else
                                    cardComposer.E();
                                m_2 columnUpdater = D1_2.a(cardComposer);
                                D1_2.b(
                                    columnUpdater, columnPolicy,
                                    node.c()
                                );
                                D1_2.b(
                                    columnUpdater, columnLocals,
                                    node.e()
                                );
                                p_2 setColumnHash = node.b();
                                if (columnUpdater.m() || !s_2.b(columnUpdater.f(), columnHash)) {
                                    columnUpdater.H(columnHash);
                                    columnUpdater.F(columnHash, setColumnHash);
                                }
                                D1_2.b(
                                    columnUpdater, columnMaterialized,
                                    node.d()
                                );
                                // Column scope handed to the visibility block below, so the answer
                                // sits inside this column.
                                l_2 columnScope = l_2.a;
                                g_2.a_2 modifierCompanion = g_2.a_5;
                                g_2 rowModifier = androidx.compose.foundation.layout.g_2.g(modifierCompanion,
                                                                                          0.0f, 1, null);
                                // The row follows the same node sequence as the column. It is
                                // closed by cardComposer.P() right after the icon.
                                E_2 rowPolicy = N_2.b(arrangement.f(), alignment.l(), cardComposer, 0);
                                int rowHash = S.j_2.a(cardComposer, 0);
                                y_2 rowLocals = cardComposer.C();
                                g_2 rowMaterialized = e0.f_2.e(cardComposer, rowModifier);
                                a_2 rowFactory = node.a();
                                if (cardComposer.v() == null) {
                                    S.j_2.c();
                                }
                                cardComposer.t();
                                if (cardComposer.m())
                                    cardComposer.R(rowFactory);
                                else
                                    cardComposer.E();
                                m_2 rowUpdater = D1_2.a(cardComposer);
                                D1_2.b(
                                    rowUpdater, rowPolicy,
                                    node.c()
                                );
                                D1_2.b(
                                    rowUpdater, rowLocals,
                                    node.e()
                                );
                                p_2 setRowHash = node.b();
                                if (rowUpdater.m() || !s_2.b(rowUpdater.f(), rowHash)) {
                                    rowUpdater.H(rowHash);
                                    rowUpdater.F(rowHash, setRowHash);
                                }
                                D1_2.b(
                                    rowUpdater, rowMaterialized,
                                    node.d()
                                );
                                // Headline modifier: full width, built through the row scope Q_2.a
                                // with factor 2.0f.
                                g_2 headlineModifier = P_2.b(
                                    Q_2.a,
                                    androidx.compose.foundation.layout.g_2.g(modifierCompanion, 0.0f, 1, null),
                                    2.0f,
                                    false,
                                    2,
                                    null
                                );
                                // Headline at size 20 in AppColors.getAccent(), the same accent
                                // used to tint the icon.
                                u0_2.b(
                                    item.getHeadline(),
                                    headlineModifier,
                                    0L,
                                    w_2.e(20),
                                    null,
                                    null,
                                    null, 0L,
                                    null, null, 0L,
                                    0,
                                    false, 0, 0,
                                    null,
                                    M_2.c(
                                        J_2.a.c(cardComposer,
                                                J_2.b).a(),
                                        AppColors.getAccent(),
                                        0L, null, null,
                                        null, null, null,
                                        0L, null, null,
                                        null, 0L, null,
                                        null, null, 0, 0,
                                        0L, null, null,
                                        null, 0, 0, null,
                                        16777214,
                                        null
                                    ),
                                    cardComposer,
                                    0xc00,
                                    0,
                                    65524
                                );
                                q0.c_2 icon = I0.c_2.c(
                                    Drawables.ic_expand, cardComposer,
                                    0
                                );
                                long tint = AppColors.getAccent();
                                // Keyed on rotate$delegate because the stored lambda captures it.
                                // A different delegate forces a new lambda.
                                cardComposer.T(1842088587);
                                boolean rotateChanged = cardComposer.S(rotate$delegate);
                                Object rotation$iv = cardComposer.f();
                                if (rotateChanged || rotation$iv == composerCompanion.a()) {
                                    rotation$iv = (E6.l_2) layer -> {
                                        return applyRotation(
                                            rotate$delegate,
                                            (androidx.compose.ui.graphics.c_2) layer);
                                    };
                                    cardComposer.H(rotation$iv);
                                }
                                E6.l_2 rotation = (E6.l_2) rotation$iv;
                                cardComposer.G();
                                H_2.a(
                                    icon, null,
                                    androidx.compose.ui.graphics.b_2.a(modifierCompanion, rotation),
                                    tint,
                                    cardComposer, 0xc38,
                                    0
                                );
                                // Closes the row. The spacer and answer below belong to the
                                // column.
                                cardComposer.P();
                                // The spacer sits in its own group, so the slots after it line up
                                // whether or not it is emitted.
                                cardComposer.T(1164592475);
                                if (isExpanded(expanded$delegate))
                                    Spacers.verticalSpace(16, cardComposer, 6);
                                cardComposer.G();
                                // Visibility follows the same expanded flag as the icon angle and
                                // border.
                                e_2.d(
                                    columnScope,
                                    isExpanded(expanded$delegate),
                                    null,
                                    null,
                                    null,
                                    null,
                                    a0.c_2.d(
                                        1361039849,
                                        true,
                                        new FaqItemAnswerContent(item),
                                        cardComposer,
                                        0x36
                                    ),
                                    cardComposer,
                                    0x180006,
                                    0x1e
                                );
                                // Closes the column node opened above.
                                cardComposer.P();
                            }
                        }
                    },
                    $composer,
                    0x36
                ),
                $composer,
                0x30000,
                8
            );
        }
        // As in FaqTopBar, a null result means no restart lambda is registered.
        X0_2 tmp = $composer.x();
        if (tmp == null)
            return;
        final g_2 currentModifier = modifier;
        tmp.a((it, i) -> {
            return updateFaqItemCard(
                currentModifier,
                item,
                changed,
                defaults,
                (m_2) it,
                (Integer) i
            );
        });
    }

    /**
     * Restart target for FaqItemCard. As in FaqTopBarContent, bit 0 is forced on in changed before
     * L0_2.a.
     */
    public static final G_2 updateFaqItemCard(
        g_2 modifier,
        FaqData.Item $item,
        int $changed,
        int $defaults,
        m_2 composer,
        int i
    ) {
        s_2.g($item, "$item");
        FaqItemCard(
            modifier,
            $item,
            composer,
            L0_2.a($changed | 1),
            $defaults
        );
        return G_2.a;
    }

    /**
     * Entry point used by the list. It passes every argument through to FaqItemCard unchanged.
     */
    public static final void FaqItemCardDelegate(
        g_2 modifier,
        FaqData.Item item,
        m_2 composer,
        int changed,
        int defaults
    ) {
        FaqItemCard(modifier, item, composer, changed, defaults);
    }

    /**
     * Unboxing cast. The state holds false initially and only toggled booleans afterwards.
     */
    public static final boolean readExpanded(q0_2 $expand$delegate) {
        return (Boolean) $expand$delegate.getValue();
    }

    public static final void writeExpanded(q0_2 $expand$delegate, boolean value) {
        $expand$delegate.setValue(value);
    }

    public static final float readRotation(y1_2 $rotate$delegate) {
        return ((Number) $rotate$delegate.getValue()).floatValue();
    }

    public static final boolean isExpanded(q0_2 $expand$delegate) {
        return readExpanded($expand$delegate);
    }

    public static final void setExpanded(q0_2 $expand$delegate, boolean value) {
        writeExpanded($expand$delegate, value);
    }

    public static final float getRotation(y1_2 $rotate$delegate) {
        return readRotation($rotate$delegate);
    }

    /**
     * Flips the flag: false becomes true, true becomes false. Only the remembered click lambda
     * calls it.
     */
    private static final G_2 toggleExpanded(q0_2 $expand$delegate) {
        s_2.g($expand$delegate, "$expand$delegate");
        setExpanded($expand$delegate,
                    !isExpanded($expand$delegate));
        return G_2.a;
    }

    /**
     * Passes the current angle to the layer's e(). Called from the remembered graphics layer
     * lambda.
     */
    public static final G_2 applyRotation(
        y1_2 $rotate$delegate,
        androidx.compose.ui.graphics.c_2 $this$graphicsLayer
    ) {
        s_2.g($rotate$delegate, "$rotate$delegate");
        s_2.g($this$graphicsLayer, "$this$graphicsLayer");
        $this$graphicsLayer.e(getRotation($rotate$delegate));
        return G_2.a;
    }
}
