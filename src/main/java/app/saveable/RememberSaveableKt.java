/*
 * Guards values before registration: null always passes, and a value the given registry rejects
 * stops with IllegalArgumentException carrying the Compose library's own cannot-be-saved message.
 */
package app.saveable;

/**
 * The check that rememberSaveable runs before registering a value (private in the library), made
 * against this package's {@link SaveableRegistry}.
 */
public final class RememberSaveableKt {
    /**
     * Throws IllegalArgumentException when a non-null value cannot be saved by the registry.
     */
    public static void requireCanBeSaved(SaveableRegistry registry, Object value) {
        if (value != null && !registry.canBeSaved(value)) {
            throw new IllegalArgumentException(androidx.compose.runtime.saveable.RememberSaveableKt
                    .generateCannotBeSavedErrorMessage(value));
        }
    }
}
