/*
 * Supplies the top app bar's navigation slot as a composable lambda that Compose calls with a
 * Composer and change flags. The two captured flags decide whether a back button is drawn at all,
 * and the captured onBack runs when that button is clicked.
 */
package app.scaffold;

import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.DpKt;

import app.compose.ComposeCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationIcon implements Function2 {
    public final boolean backEnabled;
    public final boolean showBackIcon;
    public final Function0 onBack;

    public NavigationIcon(boolean backEnabled, boolean showBackIcon, Function0 onBack) {
        this.backEnabled = backEnabled;
        this.showBackIcon = showBackIcon;
        this.onBack = onBack;
    }

    public final void compose(Composer composer, int changed) {
        // Reuses the earlier output when the flags report no change and the composer allows
        // skipping.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.backEnabled && this.showBackIcon) {
            // With either flag false the slot emits nothing; the button is clipped to 10 dp
            // rounded corners and calls onBack directly on click.
            IconButtonKt.IconButton(this.onBack, ClipKt.clip(Modifier.Companion, ComposeCalls.RoundedCornerShape(DpKt.getDp(10))), false, null, null, ScaffoldDefaults.INSTANCE.getIconSlot(), composer, 196608, 28);
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the flags from the generic call; a first argument that is not a Composer fails
        // the cast.
        compose((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
