/*
 * Static helpers for the registry: a composition local whose default comes from
 * LocalRegistryFactory, a factory for SaveableRegistryImpl, and the blank-key test that
 * registerProvider uses.
 */
package app.saveable;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

/**
 * Factory and helpers for [SaveableRegistry].
 */
public abstract class SaveableRegistryKt {
    /**
     * Built with staticCompositionLocalOf. Until some caller provides a registry, reading it
     * returns the null default.
     */
    public static final ProvidableCompositionLocal localRegistry = CompositionLocalKt.staticCompositionLocalOf(LocalRegistryFactory.INSTANCE);

    public static final SaveableRegistry createSaveableRegistry(Map restored, Function1 canSaveValue) {
        return new SaveableRegistryImpl(restored, canSaveValue);
    }

    public static final boolean isBlankKey(CharSequence key) {
        return isBlankText(key);
    }

    /**
     * Returns true when the text is empty or contains only whitespace.
     */
    public static final boolean isBlankText(CharSequence text) {
        int length = text.length();
        // Stops at the first character that Kotlin's CharsKt.isWhitespace rejects.
        for (int i = 0; i < length; i++) {
            if (!CharsKt.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static final ProvidableCompositionLocal getLocalRegistry() {
        return localRegistry;
    }
}
