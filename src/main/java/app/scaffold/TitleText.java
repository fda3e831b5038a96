package app.scaffold;

import E6.Function2;

import M0.TextStyle;

import P.MaterialTheme;
import P.TextKt;

import Q0.FontWeight;

import S.Composer;

import l0.Color;

import q6.Unit;

/**
 * Top-bar title slot showing the given text in the theme's style with a fixed font weight.
 */
public final class TitleText implements Function2 {
    public final String title;

    public TitleText(String title) {
        this.title = title;
    }

    public final void compose(Composer composer, int changed) {
        if ((changed & 0xb) == 2 && composer.u()) {
            composer.z();
        } else {
            // Mask 16777211 (0xFFFFFB) defaults every style field except bit 2, the font weight.
            // Mask 65530 (0xFFFA) leaves only the text and the color explicit.
            TextKt.b(this.title, null, Color.Companion.f(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.c(MaterialTheme.INSTANCE.c(composer, MaterialTheme.$stable).m(), 0L, 0L, FontWeight.Companion.d(), null, null, null, null, 0L, null, null, null,
                    0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null), composer, 384, 0, 65530);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        compose((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
