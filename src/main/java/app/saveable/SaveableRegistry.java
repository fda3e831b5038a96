package app.saveable;

import java.util.Map;

public interface SaveableRegistry {
    boolean canBeSaved(Object value);

    Map saveAll();

    Object consumeRestored(String key);

    /**
     * Several providers may share one key; blank keys are rejected.
     */
    Registration registerProvider(String key, E6.a_2 valueProvider);

    public interface Registration {
        void unregister();
    }
}
