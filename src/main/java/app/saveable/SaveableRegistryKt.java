package app.saveable;

import S.H0_2;
import S.x_2;

import java.util.Map;

/**
 * Factory and helpers for [SaveableRegistry].
 */
public abstract class SaveableRegistryKt {
    /**
     * The default value comes from LocalRegistryFactory and is null, so readers must handle having
     * no registry.
     */
    public static final H0_2 localRegistry = x_2.f(LocalRegistryFactory.INSTANCE);

    public static final SaveableRegistry createSaveableRegistry(Map restored, E6.l_2 canSaveValue) {
        return new SaveableRegistryImpl(restored, canSaveValue);
    }

    public static final boolean isBlankKey(CharSequence key) {
        return isBlankText(key);
    }

    /**
     * Returns true when the text is empty or contains only whitespace.
     */
    public static final boolean isBlankText(CharSequence text) {
        // Zero length skips the loop and returns true, so an empty key counts as blank.
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (!N6.a_2.c(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static final H0_2 getLocalRegistry() {
        return localRegistry;
    }
}
