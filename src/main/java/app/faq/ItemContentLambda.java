package app.faq;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.Spacers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * Draws one FAQ card followed by a 12-unit vertical spacer for the item at the given index.
 */
public final class ItemContentLambda extends Lambda implements Function4 {

    public final List items;

    public ItemContentLambda(List items) {
        super(4);
        this.items = items;
    }

    public final void drawItem(
        LazyItemScope $this$items,
        int index,
        Composer composer,
        int changed
    ) {
        // Compose change flags for the receiver and the index
        if ((changed & 6) == 0)
            changed |= composer.changed($this$items) ? 4 : 2;
        // The index bits are filled from composer.changed only when the caller left bits 0x30 empty.
        // Otherwise the caller's bits are kept.
        if ((changed & 0x30) == 0)
            changed |= composer.changed(index) ? 32 : 16;
        // The 0x93 mask covers both argument fields plus bit 0. Only the value 146 hands the body
        // to composer.skipToGroupEnd().
        if ((changed & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace markers come in pairs. traceEventStart here and traceEventEnd below are both
            // guarded by isTraceInProgress(), so they must stay together.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, changed, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
            }
            // Throws ClassCastException if items holds anything other than FaqData.Item.
            FaqData.Item item = (FaqData.Item) items.get(index);
            // The group opened with 368735448 is closed by composer.endReplaceGroup() after the spacer. Card and
            // spacer must stay inside that pair.
            composer.startReplaceGroup(368735448);
            FaqScreenKt.FaqItemCardDelegate(
                null,
                item,
                composer,
                0,
                1
            );
            Spacers.VerticalSpacer(12, composer, 6);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3, Object o4) {
        drawItem(
            (LazyItemScope) o1,
            ((Number) o2).intValue(),
            (Composer) o3,
            ((Number) o4).intValue()
        );
        return Unit.INSTANCE;
    }
}
