/*
 * Draws the answer text of one FAQ entry inside the expanding part of a card. FaqItemCard creates
 * one instance with its item on each composition and wraps it with rememberComposableLambda as the
 * AnimatedVisibility content. The text is therefore drawn only while that block is visible or
 * animating. invoke unpacks the three untyped arguments and calls drawAnswer, which reads the
 * answer string and the theme's bodyMedium style through the composer.
 */
package app.faq;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material3.MaterialTheme;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.compose.ComposeCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FaqItemAnswerContent implements Function3 {

    /**
     * Set once at construction with no null check, so a null item fails only when drawAnswer calls
     * getContent.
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
        // Throws if the scope is null, before anything is drawn.
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        // Answer text at size 19, one step below the 20 used for the headline. Its style is built
        // from the theme's typography read through the composer, with Color(2583691263L) as the
        // color argument.
        ComposeCalls.Text(
            item.getContent(),
            null,
            0L,
            TextUnitKt.getSp(19),
            null,
            FontWeight.Companion.getMedium(),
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
            ComposeCalls.copy(
                MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(),
                ColorKt.Color(2583691263L),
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

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        // The third argument must be a Number, such as a boxed Integer of change flags; any other
        // type throws ClassCastException.
        drawAnswer(
            (AnimatedVisibilityScope) o1,
            (Composer) o2,
            ((Number) o3).intValue()
        );
        return Unit.INSTANCE;
    }
}
