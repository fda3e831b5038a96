/*
 * Contract for storing values by string key. Providers register under a key, saveAll gathers
 * values, and consumeRestored hands back earlier ones.
 */
package app.saveable;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface SaveableRegistry {
    boolean canBeSaved(Object value);

    Map saveAll();

    Object consumeRestored(String key);

    Registration registerProvider(String key, Function0 valueProvider);

    public interface Registration {
        void unregister();
    }
}
