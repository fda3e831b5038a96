/*
 * Composable slot that draws nothing, shared as a singleton and exposed through
 * ScaffoldDefaults.getEmptyFooter.
 */
package app.scaffold;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyFooter implements Function2 {
    public static final EmptyFooter INSTANCE = new EmptyFooter();
    
    public final void invoke(Composer composer, int changed) {
        // When the flags under mask 0xb equal 2 and skipping is allowed, the group is skipped;
        // otherwise the body still emits nothing.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
    }
    
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
