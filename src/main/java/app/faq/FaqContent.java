package app.faq;

import E6.q_2;

public final class FaqContent {

    public static final FaqContent INSTANCE = new FaqContent();

    /**
     * Built once when the class loads; FaqTopBar passes this same instance as the screen body.
     */
    public static q_2 content = a0.c_2.b(
        1636110585,
        false,
        FaqScaffoldContent.INSTANCE
    );

    public final q_2 getContent() { return content; }
}
