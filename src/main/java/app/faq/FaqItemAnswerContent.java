package app.faq;

import E6.q_2;

import F6.s_2;

import M0.M_2;

import P.J_2;
import P.u0_2;

import Q0.p_2;

import S.m_2;

import X0.w_2;

import l0.A0_2;

import q6.G_2;

import z.f_2;

/**
 * Body of the AnimatedVisibility block in FaqItemCard. It renders the answer text of one item.
 */
public final class FaqItemAnswerContent implements q_2 {

    /**
     * Captured at construction. FaqItemCard creates a new instance on every composition of the
     * card body.
     */
    public final FaqData.Item item;

    public FaqItemAnswerContent(FaqData.Item item) {
        this.item = item;
    }

    public final void drawAnswer(
        f_2 $this$AnimatedVisibility,
        m_2 composer,
        int changed
    ) {
        s_2.g($this$AnimatedVisibility, "$this$AnimatedVisibility");
        // Answer text at size 19, one step below the 20 used for the headline. Its style is built
        // from J_2 read through the composer, with A0_2.d(2583691263L) as the color argument.
        u0_2.b(
            item.getContent(),
            null,
            0L,
            w_2.e(19),
            null,
            p_2.b.b(),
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
            M_2.c(
                J_2.a.c(composer, J_2.b).b(),
                A0_2.d(2583691263L),
                0L,
                null, null, null,
                null, null, 0L, null, null, null,
                0L, null, null, null, 0, 0, 0L,
                null, null, null, 0, 0, null, 16777214,
                null
            ),
            composer,
            0x30c00,
            0,
            65494
        );
    }

    /**
     * Entry point with erased types. The casts throw ClassCastException if the caller passes other
     * argument types.
     */
    @Override
    public Object g(Object o1, Object o2, Object o3) {
        drawAnswer(
            (f_2) o1,
            (m_2) o2,
            ((Number) o3).intValue()
        );
        return G_2.a;
    }
}
