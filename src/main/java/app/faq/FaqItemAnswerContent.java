package app.faq;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Body of the AnimatedVisibility block in FaqItemCard. It renders the answer text of one item.
 */
public final class FaqItemAnswerContent implements Function3 {

    /**
     * Captured at construction. FaqItemCard creates a new instance on every composition of the
     * card body.
     */
    public final FaqData.Item item;

    public FaqItemAnswerContent(FaqData.Item item) {
        this.item = item;
    }

    public final void drawAnswer(
        AnimatedVisibilityScope $this$AnimatedVisibility,
        Composer composer,
        int changed
    ) {
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        // The text takes sp and colour arguments, which Java cannot pass: it is drawn in
        // FaqItemAnswerContent.kt.
        FaqItemAnswerContentKt.drawAnswer($this$AnimatedVisibility, item, composer, 0);
    }

    /**
     * Entry point with erased types. The casts throw ClassCastException if the caller passes other
     * argument types.
     */
    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        drawAnswer(
            (AnimatedVisibilityScope) o1,
            (Composer) o2,
            ((Number) o3).intValue()
        );
        return Unit.INSTANCE;
    }
}
