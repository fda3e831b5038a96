/*
 * Singleton no-argument function that creates a fresh SaveableStateHolderImpl.
 * rememberSaveableStateHolder passes it to rememberSaveable as the initial-value factory.
 */
package app.saveable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveableStateHolderFactory extends Lambda<SaveableStateHolderImpl> implements Function0<SaveableStateHolderImpl> {
    public static final SaveableStateHolderFactory INSTANCE = new SaveableStateHolderFactory();

    public SaveableStateHolderFactory() {
        super(0);
    }

    @Override
    public final SaveableStateHolderImpl invoke() {
        return new SaveableStateHolderImpl();
    }
}
