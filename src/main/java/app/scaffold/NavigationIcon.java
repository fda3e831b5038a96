package app.scaffold;

import E6.Function0;
import E6.Function2;

import P.IconButtonKt;

import S.Composer;

import X0.Dp;

import e0.Modifier;

import q6.Unit;

/**
 * Navigation slot; the icon appears only when back is both enabled and shown.
 */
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
        if ((changed & 0xb) == 2 && composer.u()) {
            composer.z();
        } else if (this.backEnabled && this.showBackIcon) {
            // Defaults mask 28 (bits 2-4) keeps parameters two to four at their defaults, so the
            // false passed among them is not used.
            IconButtonKt.a(this.onBack, i0.g_2.a(Modifier.Companion, I.g_2.c(Dp.o(10))), false, null, null, ScaffoldDefaults.INSTANCE.getBackButtonContent(), composer, 196608, 28);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        compose((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
