/*
 * Composable slot that draws the back drawable as an image, loading it with painterResource each
 * time the group runs; ScaffoldDefaults wraps its INSTANCE as iconSlot.
 */
package app.scaffold;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.dalvalia.network.securevpn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Slot showing R.drawable.ic_back with a null content description, so accessibility services
 * treat it as decorative.
 */
public final class IconSlot implements Function2 {
    public static final IconSlot INSTANCE = new IconSlot();
    
    public final void invoke(Composer composer, int changed) {
        // Loading and drawing are skipped only when the flags under mask 0xb equal 2 and the
        // composer allows skipping.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Square image at 80% of the available width
            Modifier imageModifier = AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(Modifier.Companion,
                    0.8F), 1.0F, false);
            // Because aspectRatio follows fillMaxWidth, the height comes from the width: a parent
            // 300 px wide yields a 240 by 240 px image.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_back, composer, 0), null, imageModifier, null, null, 0.0F, null, composer, 440, 120);
        }
    }
    
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
