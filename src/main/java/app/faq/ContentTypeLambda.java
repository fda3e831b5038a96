/*
 * A one-argument function, kept as a shared singleton, that returns null for whatever it is given;
 * ItemKeyLambda applies it to each FAQ item.
 */
package app.faq;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContentTypeLambda extends Lambda implements Function1 {

    public static final ContentTypeLambda INSTANCE = new ContentTypeLambda();

    public ContentTypeLambda() { super(1); }

    @Override
    public final Void invoke(Object it) {
        return null;
    }
}
