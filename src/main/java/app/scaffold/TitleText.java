/*
 * Supplies the top app bar's title slot as a composable lambda that draws the captured string in
 * white, using the current theme's titleLarge style with its font weight switched to semibold.
 */
package app.scaffold;

import androidx.compose.material3.MaterialTheme;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.font.FontWeight;

import app.compose.ComposeCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleText implements Function2 {
    public final String title;

    public TitleText(String title) {
        this.title = title;
    }

    public final void compose(Composer composer, int changed) {
        // Skips redrawing when the flags show no change and the composer allows skipping.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The style is copied from the MaterialTheme typography read through this composer, so
            // only the weight differs from titleLarge.
            ComposeCalls.Text(this.title, null, ComposeCalls.white(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ComposeCalls.copy(MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleLarge(), 0L, 0L, FontWeight.Companion.getSemiBold(), null, null, null, null, 0L, null, null, null,
                    0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null), composer, 384, 0, 65530);
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        compose((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
