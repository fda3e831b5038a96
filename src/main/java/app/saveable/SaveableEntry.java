/*
 * Ties one remembered value to a SaveableRegistry across its composition lifecycle. onRemembered
 * registers valueProvider under key, and onAbandoned and onForgotten unregister it. update swaps
 * saver, value and inputs, and re-registers only when the registry or key changed while
 * registered. valueProvider reads saver and value when the registry calls it, so later updates are
 * saved without re-registering. restoreValue hands back the value only for matching inputs.
 */
package app.saveable;

import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

/**
 * Represents an entry that can be saved in [registry].
 */
public final class SaveableEntry implements SaverScope, RememberObserver {
    public Saver saver;
    public String key;
    public Object value;
    public Object[] inputs;
    public SaveableRegistry registry;
    public SaveableRegistry.Registration registration;

    public SaveableEntry(Saver saver, SaveableRegistry registry, String key, Object value,
                  Object[] inputs) {
        this.saver = saver;
        this.registry = registry;
        this.key = key;
        this.value = value;
        this.inputs = inputs;
    }

    /**
     * Built once per entry and passed to every registerProvider call. It reads the fields that are
     * current at save time.
     */
    public final Function0 valueProvider = new ValueProvider();

    /**
     * Saves the current value with the current saver; fails while there is no value.
     */
    private final class ValueProvider extends Lambda implements Function0 {
        ValueProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Saver saver = SaveableEntry.this.saver;
            SaveableEntry entry = SaveableEntry.this;
            Object value = entry.value;
            // A null value makes saving fail, so registering before a value is set throws from
            // registerIfNeeded.
            if (value != null) {
                return saver.save(entry, value);
            } else {
                throw new IllegalArgumentException("Value should be initialized");
            }

        }
    }

    /**
     * Throws if already registered, and does nothing when there is no registry. Otherwise it
     * computes the saved form once and passes it to RememberSaveableKt.requireCanBeSaved before
     * registering.
     */
    private void registerIfNeeded() {
        if (registration != null) {
            throw new IllegalArgumentException("entry(" + registration + ") is not null");
        }
        if (registry != null) {
            Object value = valueProvider.invoke();
            RememberSaveableKt.requireCanBeSaved(registry, value);
            registration = registry.registerProvider(key, valueProvider);
        }
    }

    @Override
    public boolean canBeSaved(Object value) {
        // With no registry every value counts as savable; otherwise the registry decides.
        return registry == null || registry.canBeSaved(value);
    }

    // Unregisters the value provider, if one is registered.
    @Override
    public void onAbandoned() {
        SaveableRegistry.Registration current = registration;
        if (current != null) {
            current.unregister();
        }
    }

    // Unregisters the value provider, if one is registered.
    @Override
    public void onForgotten() {
        SaveableRegistry.Registration current = registration;
        if (current != null) {
            current.unregister();
        }
    }

    // Registers the value provider with the current registry.
    @Override
    public void onRemembered() {
        registerIfNeeded();
    }

    public final Object restoreValue(Object[] inputs) {
        // Arrays.equals compares element by element and treats two null arrays as equal. Any
        // difference in inputs discards the kept value by returning null.
        if (Arrays.equals(inputs, this.inputs)) {
            return value;
        }
        return null;
    }

    public final void update(Saver saver, SaveableRegistry registry, String key,
                             Object value, Object[] inputs) {
        boolean shouldReregister = false;
        // The registry is compared by reference and the key with equals. Changing only saver,
        // value or inputs never triggers re-registration.
        if (this.registry != registry) {
            this.registry = registry;
            shouldReregister = true;
        }
        if (!Intrinsics.areEqual(this.key, key)) {
            this.key = key;
            shouldReregister = true;
        }

        this.saver = saver;
        this.value = value;
        this.inputs = inputs;

        // Only an entry that is currently registered is moved. An entry not yet remembered just
        // keeps the new registry and key for onRemembered. Registration is cleared first because
        // registerIfNeeded throws while it is set.
        if (registration != null && shouldReregister) {
            if (registration != null) registration.unregister();
            this.registration = null;
            this.registerIfNeeded();
        }
    }
}
