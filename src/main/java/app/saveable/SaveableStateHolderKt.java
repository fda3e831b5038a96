package app.saveable;

import S.m_2;
import S.p_2;

/**
 * Creates and remembers a [SaveableStateRenderer] bound to the current saveable registry.
 * @see SaveableStateRenderer
 */
public abstract class SaveableStateHolderKt {

    public static final SaveableStateRenderer rememberSaveableStateHolder(m_2 composer, int changed) {
        if (p_2.H()) {
            p_2.Q(15454635, changed, -1, "androidx.compose.runtime.saveable.rememberSaveableStateHolder (SaveableStateHolder.kt:60)");
        }
        composer.T(-796080049);
        // Empty inputs array, so the same holder is kept and restored rather than rebuilt.
        SaveableStateHolderImpl holder = (SaveableStateHolderImpl) RememberSaveableKt.rememberSaveable(new Object[0],
                SaveableStateHolderImpl.Companion.getSaver(), null, SaveableStateHolderFactory.INSTANCE, composer, 3072, 4);
        // Set on every call so the holder follows the current local registry; the default registry
        // is null.
        holder.setRegistry((SaveableRegistry) composer.s(SaveableRegistryKt.getLocalRegistry()));
        composer.G();
        if (p_2.H()) {
            p_2.P();
        }
        return holder;
    }
}
