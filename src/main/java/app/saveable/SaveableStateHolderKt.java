/*
 * Composable helper that remembers one saveable state holder per call site and attaches it to the
 * current registry.
 */
package app.saveable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;

/**
 * Creates and remembers a [SaveableStateRenderer] bound to the current saveable registry.
 * @see SaveableStateRenderer
 */
public abstract class SaveableStateHolderKt {

    public static final SaveableStateRenderer rememberSaveableStateHolder(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(15454635, changed, -1, "androidx.compose.runtime.saveable.rememberSaveableStateHolder (SaveableStateHolder.kt:60)");
        }
        composer.startReplaceGroup(-796080049);
        // The holder is created by SaveableStateHolderFactory or restored through the companion
        // saver. The empty inputs array means input changes never reset it.
        SaveableStateHolderImpl holder = (SaveableStateHolderImpl) RememberSaveableKt.rememberSaveable(new Object[0],
                SaveableStateHolderImpl.Companion.getSaver(), null, SaveableStateHolderFactory.INSTANCE, composer, 3072, 4);
        // The registry is read and set on every composition, so the holder follows whichever
        // registry is currently provided, possibly null.
        holder.setRegistry((SaveableRegistry) composer.consume(SaveableRegistryKt.getLocalRegistry()));
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return holder;
    }
}
