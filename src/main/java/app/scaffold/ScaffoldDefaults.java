/*
 * Holds shared composable lambdas built once from the empty slot singletons and the icon slot,
 * each under its own fixed key with tracking turned off, so callers can pass the same instances as
 * defaults.
 */
package app.scaffold;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldDefaults {
    public static final ScaffoldDefaults INSTANCE = new ScaffoldDefaults();
    /**
     * The fields are public, static and not final, so each getter returns whatever instance is
     * currently stored.
     */
    public static Function3 emptyTopBar = ComposableLambdaKt.composableLambdaInstance(939131972, false, EmptyTopBar.INSTANCE);
    public static Function2 emptyBody = ComposableLambdaKt.composableLambdaInstance(486876519, false, EmptyBody.INSTANCE);
    public static Function2 emptyFooter = ComposableLambdaKt.composableLambdaInstance(-216553274, false, EmptyFooter.INSTANCE);
    public static Function2 iconSlot = ComposableLambdaKt.composableLambdaInstance(-1655933740, false, IconSlot.INSTANCE);
    /**
     * There is no getter for defaultScaffoldSlot here; it is read as the static field itself.
     */
    public static Function3 defaultScaffoldSlot = ComposableLambdaKt.composableLambdaInstance(1598578112, false, DefaultScaffoldSlot.INSTANCE);
    
    public final Function3 getEmptyTopBar() {
        return emptyTopBar;
    }
    
    public final Function2 getEmptyBody() {
        return emptyBody;
    }
    
    public final Function2 getEmptyFooter() {
        return emptyFooter;
    }
    
    public final Function2 getIconSlot() {
        return iconSlot;
    }
}
