package app.faq;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import app.scaffold.ScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable functions for the FAQ screen: the top bar hosting the FAQ list, and the expandable
 * card drawn for each entry. The card's body takes Dp and colour arguments, which Java cannot
 * pass, so it is in FaqItemCard.kt; its state helpers are here.
 */
public abstract class FaqScreenKt {

    /**
     * Screen titled "FAQ's" with a back callback. Bit 1 of defaults means modifier was omitted,
     * and it then falls back to Modifier.Companion.
     */
    public static final void FaqTopBar(
        Modifier modifier,
        Function0 onBack,
        Composer composer,
        int changed,
        int defaults
    ) {
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Composer $composer = composer.startRestartGroup(-1879266746);
        int _changed = changed;
        int _default = defaults;
        // Each parameter owns a 3-bit field in changed: modifier in 0xe, onBack in 0x70. An
        // omitted parameter gets its field preset (6 or 0x30) instead of being checked.
        if ((_default & 1) != 0)
            _changed |= 6;
        else if ((changed & 0xe) == 0)
            _changed |= $composer.changed(modifier) ? 4 : 2;
        if ((_default & 2) != 0)
            _changed |= 0x30;
        else if ((changed & 0x70) == 0)
            _changed |= $composer.changedInstance(onBack) ? 32 : 16;
        // 18 is 2 in the modifier field plus 16 in the onBack field, both the false outcome of
        // their checks. Only then, with getSkipping() true, does skipToGroupEnd() replace the
        // body.
        if ((_changed & 0x5b) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The default is applied only inside the drawing branch. When the body is skipped,
            // modifier keeps the caller's value.
            if ((_default & 1) != 0)
                modifier = Modifier.Companion;
            // The modifier field is kept as is. The onBack field is shifted left by 3 into
            // topBarScreen's third slot, for example 0x70 becomes 0x380. The default mask 0xf8
            // sets bits 3 to 7, the five arguments between onBack and the content.
            ScaffoldKt.topBarScreen(
                modifier,
                "FAQ's",
                onBack,
                false,
                false,
                null,
                null,
                null,
                FaqContent.INSTANCE.getContent(),
                $composer,
                _changed & 0xe | 0x6000030 | _changed << 3 & 0x380,
                0xf8
            );
        }
        // composer.endRestartGroup() may return null. In that case no restart lambda is
        // registered and the method simply returns.
        ScopeUpdateScope tmp = $composer.endRestartGroup();
        if (tmp == null)
            return;
        // Copied into an effectively final local so the lambda can capture it. After a default, it
        // already holds Modifier.Companion.
        final Modifier currentModifier = modifier;
        // The restart lambda calls back with the original changed and defaults, not the locally
        // widened _changed.
        tmp.updateScope((it, i) -> {
            return FaqTopBarContent(
                currentModifier,
                onBack,
                changed,
                defaults,
                (Composer) it,
                (Integer) i
            );
        });
    }

    /**
     * Restart target for FaqTopBar. Its last argument i is ignored.
     */
    public static final Unit FaqTopBarContent(
        Modifier modifier,
        Function0 $onBack,
        int $changed,
        int $defaults,
        Composer composer,
        int i
    ) {
        Intrinsics.checkNotNullParameter($onBack, "$onBack");
        // Bit 0 is forced on before updateChangedFlags. That bit is part of the 0x5b test in
        // FaqTopBar.
        FaqTopBar(
            modifier,
            $onBack,
            composer,
            RecomposeScopeImplKt.updateChangedFlags($changed | 1),
            $defaults
        );
        return Unit.INSTANCE;
    }

    /**
     * Restart target for FaqItemCard. As in FaqTopBarContent, bit 0 is forced on in changed before
     * updateChangedFlags.
     */
    public static final Unit updateFaqItemCard(
        Modifier modifier,
        FaqData.Item $item,
        int $changed,
        int $defaults,
        Composer composer,
        int i
    ) {
        Intrinsics.checkNotNullParameter($item, "$item");
        FaqItemCardKt.FaqItemCard(
            modifier,
            $item,
            composer,
            RecomposeScopeImplKt.updateChangedFlags($changed | 1),
            $defaults
        );
        return Unit.INSTANCE;
    }

    /**
     * Entry point used by the list. It passes every argument through to FaqItemCard unchanged.
     */
    public static final void FaqItemCardDelegate(
        Modifier modifier,
        FaqData.Item item,
        Composer composer,
        int changed,
        int defaults
    ) {
        FaqItemCardKt.FaqItemCard(modifier, item, composer, changed, defaults);
    }

    /**
     * Unboxing cast. The state holds false initially and only toggled booleans afterwards.
     */
    public static final boolean readExpanded(MutableState $expand$delegate) {
        return (Boolean) $expand$delegate.getValue();
    }

    public static final void writeExpanded(MutableState $expand$delegate, boolean value) {
        $expand$delegate.setValue(value);
    }

    public static final float readRotation(State $rotate$delegate) {
        return ((Number) $rotate$delegate.getValue()).floatValue();
    }

    public static final boolean isExpanded(MutableState $expand$delegate) {
        return readExpanded($expand$delegate);
    }

    public static final void setExpanded(MutableState $expand$delegate, boolean value) {
        writeExpanded($expand$delegate, value);
    }

    public static final float getRotation(State $rotate$delegate) {
        return readRotation($rotate$delegate);
    }

    /**
     * Flips the flag: false becomes true, true becomes false. Only the remembered click lambda
     * calls it.
     */
    public static final Unit toggleExpanded(MutableState $expand$delegate) {
        Intrinsics.checkNotNullParameter($expand$delegate, "$expand$delegate");
        setExpanded($expand$delegate,
                    !isExpanded($expand$delegate));
        return Unit.INSTANCE;
    }

    /**
     * Passes the current angle to the layer's rotationZ. Called from the remembered graphics layer
     * lambda.
     */
    public static final Unit applyRotation(
        State $rotate$delegate,
        GraphicsLayerScope $this$graphicsLayer
    ) {
        Intrinsics.checkNotNullParameter($rotate$delegate, "$rotate$delegate");
        Intrinsics.checkNotNullParameter($this$graphicsLayer, "$this$graphicsLayer");
        $this$graphicsLayer.setRotationZ(getRotation($rotate$delegate));
        return Unit.INSTANCE;
    }
}
