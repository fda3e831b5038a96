/*
 * Builds the FAQ screen body, a lazy vertical list with one card per FAQ entry. drawScaffold runs
 * with the scaffold's box scope and, unless the composer lets it skip, sets up a LazyColumn whose
 * content block is buildList. Each time buildList runs it reads FaqData's list and registers the
 * list's size, a content-type function and a composable item renderer. That renderer draws entry i
 * with FaqItemCard, followed by a 12-unit spacer. FaqContent wraps the singleton INSTANCE.
 */
package app.faq;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.DpKt;

import app.compose.ComposeCalls;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class FaqScaffoldContent implements Function3 {

    /**
     * Shared instance that holds no state of its own; every call draws from FaqData.
     */
    public static final FaqScaffoldContent INSTANCE = new FaqScaffoldContent();

    public final void drawScaffold(
        BoxScope $this$DefaultScaffold,
        Composer composer,
        int changed
    ) {
        Intrinsics.checkNotNullParameter($this$DefaultScaffold, "$this$DefaultScaffold");
        // The list is left undrawn only when the masked flags equal 16 and composer.getSkipping() is
        // true. Any other combination of flags draws it.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The modifier gets 20 dp through ComposeCalls.padding and then goes through
            // ComposeCalls.fillMaxSize. The content block casts its argument to LazyListScope and
            // hands it to buildList.
            LazyDslKt.LazyColumn(
                ComposeCalls.fillMaxSize(
                    ComposeCalls.padding(Modifier.Companion, DpKt.getDp(20), 0.0F, 2, null),
                    0.0F, 1, null
                ),
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                it -> buildList((LazyListScope) it),
                composer,
                100663302,
                254
            );
        }
    }

    public static final Unit buildList(LazyListScope $this$LazyColumn) {
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        // Both lambdas below capture this same list, so every index the lazy list passes back lies
        // below items.size(). An empty list registers zero items and draws nothing.
        final List items = FaqData.INSTANCE.getItems();
        final Function1 contentType = ContentTypeLambda.INSTANCE;
        // Arguments follow LazyListScope.items(count, key, contentType, itemContent). The key is
        // null, so positions act as keys. ItemKeyLambda fills the content-type slot and yields
        // null for every index here.
        $this$LazyColumn.items(
            items.size(),
            null,
            new ItemKeyLambda(contentType, items),
            (Function4) ComposableLambdaKt.composableLambdaInstance(
                -632812321,
                true,
                new ItemContentLambda(items)
            )
        );
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        // As in FaqItemAnswerContent, the third argument must be a Number.
        drawScaffold(
            (BoxScope) o1,
            (Composer) o2,
            ((Number) o3).intValue()
        );
        return Unit.INSTANCE;
    }
}
