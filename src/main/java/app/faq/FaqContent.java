/*
 * Holds one composable lambda in a static field; it wraps FaqScaffoldContent.INSTANCE, and
 * FaqTopBar passes it to topBarScreen as the screen's body.
 */
package app.faq;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class FaqContent {

    public static final FaqContent INSTANCE = new FaqContent();

    public static Function3 content = ComposableLambdaKt.composableLambdaInstance(
        1636110585,
        false,
        FaqScaffoldContent.INSTANCE
    );

    public final Function3 getContent() { return content; }
}
