package app.faq;

import E6.l_2;

import F6.t_2;

/**
 * Function of arity 1 that ignores its argument and always returns null.
 */
public final class ContentTypeLambda extends t_2 implements l_2 {

    public static final ContentTypeLambda INSTANCE = new ContentTypeLambda();

    public ContentTypeLambda() { super(1); }

    @Override
    public final Void i(Object it) {
        return null;
    }
}
