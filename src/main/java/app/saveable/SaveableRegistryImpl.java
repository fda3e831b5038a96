package app.saveable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import r6.L_2;
import r6.q_2;

public final class SaveableRegistryImpl implements SaveableRegistry {

    public final E6.l_2 canSaveValue;

    public final Map restored;

    /**
     * Insertion order is kept, so saveAll visits keys in the order they were first registered.
     */
    public final Map providers = new LinkedHashMap();

    public SaveableRegistryImpl(Map restore, E6.l_2 canSaveValue) {
        this.canSaveValue = canSaveValue;
        // A null restore map starts empty.
        this.restored = restore != null ? L_2.u(restore) : new LinkedHashMap();
    }

    @Override
    public boolean canBeSaved(Object value) {

        return (boolean) canSaveValue.i(value);
    }

    @Override
    public Map saveAll() {
        // Restored values not yet consumed stay in the result; provider values overwrite them
        // under the same key.
        Map result = L_2.u(restored);

        Iterator iterator = providers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();

            String key = (String) entry.getKey();
            List valueProviders = (List) entry.getValue();
            Object value;
            // With one provider a null value writes nothing for the key. With several, the list
            // holds one slot per provider, nulls included, so positions line up with the order
            // consumeRestored hands them out.
            if (valueProviders.size() == 1) {
                value = ((E6.a_2) valueProviders.get(0)).b();
                if (value != null) {
                    if (!canBeSaved(value)) {
                        String message = RememberSaveableKt.cannotBeSavedMessage(value);
                        throw new IllegalStateException(message.toString());
                    }
                    result.put(key, q_2.g(value));
                }

            } else {
                List list = new ArrayList(valueProviders.size());

                // list.add runs in the loop update, after the value has passed the check.
                for (Iterator providerIterator = valueProviders.iterator(); providerIterator.hasNext(); list.add(value)) {
                    value = ((E6.a_2) providerIterator.next()).b();
                    if (value != null && !SaveableRegistryImpl.this.canBeSaved(value)) {
                        String message = RememberSaveableKt.cannotBeSavedMessage(value);
                        throw new IllegalStateException(message.toString());
                    }
                }
                result.put(key, list);
            }
        }

        return result;
    }

    @Override
    public Object consumeRestored(String key) {
        // Hands out values one at a time: for [a, b, c] this returns a and leaves [b, c] under the
        // key. A one-element or empty list removes the key; an empty one returns null.
        List list = (List)this.restored.remove(key);
        Object result = null;
        Object firstValue = null;
        if (list != null && !list.isEmpty()) {
            if (list.size() > 1) {
                Map restored = this.restored;
                List remaining = list.subList(1, list.size());
                restored.put(key, remaining);
            }

            Object first = list.get(0);
            if (first != null) {
                firstValue = first;
            }

            result = firstValue;
        }

        return result;
    }

    @Override
    public Registration registerProvider(final String key, final E6.a_2 valueProvider) {
        if (SaveableRegistryKt.isBlankKey( key)) {
            throw new IllegalArgumentException("Registered key is empty or blank");
        }

        Map providers = this.providers;
        Object list = providers.get(key);
        if (list == null) {
            list = new ArrayList();
            providers.put(key, list);
        }

        ((List) list).add(valueProvider);
        return new Registration() {
            @Override
            public void unregister() {
                // Removes the first provider equal to valueProvider. A key whose list becomes
                // empty is left out, so saveAll never writes an empty list for it.
                List list = (List) providers.remove(key);
                if (list != null) {
                    list.remove(valueProvider);
                }

                if (list != null && !list.isEmpty()) {
                    providers.put(key, list);
                }
            }
        };

    }


}
