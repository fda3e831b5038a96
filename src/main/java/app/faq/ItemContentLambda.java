package app.faq;

import E6.r_2;

import F6.t_2;

import S.m_2;
import S.p_2;

import java.util.List;

import q6.G_2;

import ui.Spacers;

/**
 * Draws one FAQ card followed by a 12-unit vertical spacer for the item at the given index.
 */
public final class ItemContentLambda extends t_2 implements r_2 {

    public final List items;

    public ItemContentLambda(List items) {
        super(4);
        this.items = items;
    }

    public final void drawItem(
        F.c_2 $this$items,
        int index,
        m_2 composer,
        int changed
    ) {
        // Compose change flags for the receiver and the index
        if ((changed & 6) == 0)
            changed |= composer.S($this$items) ? 4 : 2;
        // The index bits are filled from composer.h only when the caller left bits 0x30 empty.
        // Otherwise the caller's bits are kept.
        if ((changed & 0x30) == 0)
            changed |= composer.h(index) ? 32 : 16;
        // The 0x93 mask covers both argument fields plus bit 0. Only the value 146 hands the body
        // to composer.z().
        if ((changed & 0x93) == 146 && composer.u()) {
            composer.z();
        } else {
            // Trace markers come in pairs. p_2.Q here and p_2.P below are both guarded by p_2.H(),
            // so they must stay together.
            if (p_2.H()) {
                p_2.Q(-632812321, changed, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
            }
            // Throws ClassCastException if items holds anything other than FaqData.Item.
            FaqData.Item item = (FaqData.Item) items.get(index);
            // The group opened with 368735448 is closed by composer.G() after the spacer. Card and
            // spacer must stay inside that pair.
            composer.T(368735448);
            FaqScreenKt.FaqItemCardDelegate(
                null,
                item,
                composer,
                0,
                1
            );
            Spacers.verticalSpace(12, composer, 6);
            composer.G();
            if (p_2.H()) {
                p_2.P();
            }
        }
    }

    @Override
    public Object l(Object o1, Object o2, Object o3, Object o4) {
        drawItem(
            (F.c_2) o1,
            ((Number) o2).intValue(),
            (m_2) o3,
            ((Number) o4).intValue()
        );
        return G_2.a;
    }
}
