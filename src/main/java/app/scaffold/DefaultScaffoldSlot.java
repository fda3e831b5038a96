/*
 * Composable slot that takes a BoxScope and emits nothing; ScaffoldDefaults wraps its one shared
 * INSTANCE as a composable lambda.
 */
package app.scaffold;

import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DefaultScaffoldSlot implements Function3 {
    public static final DefaultScaffoldSlot INSTANCE = new DefaultScaffoldSlot();
    
    public final void invoke(BoxScope scope, Composer composer, int changed) {
        // The group is skipped only when the flags under mask 0x51 equal 16 and the composer
        // allows skipping; either way, no UI is produced.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
    }
    
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((BoxScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
