package app.faq;

import E6.l_2;
import E6.q_2;

import F.y_2;

import F6.s_2;

import S.m_2;

import androidx.compose.foundation.layout.f_2;

import e0.g_2;

import java.util.List;

import q6.G_2;

/**
 * Scaffold body for the FAQ screen: a lazy column holding one card per FaqData item.
 */
public final class FaqScaffoldContent implements q_2 {

    public static final FaqScaffoldContent INSTANCE = new FaqScaffoldContent();

    public final void drawScaffold(
        E.h_2 $this$DefaultScaffold,
        m_2 composer,
        int changed
    ) {
        s_2.g($this$DefaultScaffold, "$this$DefaultScaffold");
        // The list is left undrawn only when the masked flags equal 16 and composer.u() is true.
        // Any other combination of flags draws it.
        if ((changed & 0x51) == 16 && composer.u()) {
            composer.z();
        } else {
            F.b_2.a(
                androidx.compose.foundation.layout.g_2.e(
                    f_2.j(g_2.a_5, X0.h_2.o(20), 0.0F, 2, null),
                    0.0F, 1, null
                ),
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                it -> buildList((y_2) it),
                composer,
                100663302,
                254
            );
        }
    }

    /**
     * Registers one entry per FAQ item. An empty item list registers nothing, and the column stays
     * blank.
     */
    public static final G_2 buildList(y_2 $this$LazyColumn) {
        s_2.g($this$LazyColumn, "$this$LazyColumn");
        final List items = FaqData.INSTANCE.getItems();
        final l_2 contentType = ContentTypeLambda.INSTANCE;
        // Passes the item count, a null second argument, a key function built from
        // ContentTypeLambda, and the content for each item under key -632812321.
        $this$LazyColumn.a(
            items.size(),
            null,
            new ItemKeyLambda(contentType, items),
            a0.c_2.b(
                -632812321,
                true,
                new ItemContentLambda(items)
            )
        );
        return G_2.a;
    }

    @Override
    public Object g(Object o1, Object o2, Object o3) {
        drawScaffold(
            (E.h_2) o1,
            (m_2) o2,
            ((Number) o3).intValue()
        );
        return G_2.a;
    }
}
