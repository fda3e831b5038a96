/*
 * In-memory SaveableRegistry that keeps the values restored from an earlier save and the providers
 * registered now. Keys map to lists so that several providers can share one key. consumeRestored
 * hands out a key's restored values in order, one per call. saveAll merges the restored lists not
 * yet consumed with fresh values from every provider, and canSaveValue decides which values are
 * accepted.
 */
package app.saveable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.compose.runtime.saveable.RememberSaveableKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SaveableRegistryImpl implements SaveableRegistry {

    public final Function1 canSaveValue;

    public final Map restored;

    /**
     * LinkedHashMap keeps keys in insertion order, which fixes the order of saveAll's output. A
     * provider list is never left empty.
     */
    public final Map providers = new LinkedHashMap();

    public SaveableRegistryImpl(Map restore, Function1 canSaveValue) {
        this.canSaveValue = canSaveValue;
        // The input map is copied, so consuming entries leaves the caller's map unchanged. A null
        // map starts empty.
        this.restored = restore != null ? MapsKt.toMutableMap(restore) : new LinkedHashMap();
    }

    @Override
    public boolean canBeSaved(Object value) {

        // canSaveValue must return a non-null Boolean, because the result is unboxed.
        return (boolean) canSaveValue.invoke(value);
    }

    @Override
    public Map saveAll() {
        Map result = MapsKt.toMutableMap(restored);

        Iterator iterator = providers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();

            String key = (String) entry.getKey();
            List valueProviders = (List) entry.getValue();
            Object value;
            // With one provider, a null value is not stored, so any restored list for that key
            // remains. With several providers, every value including null is kept in registration
            // order; for example, providers returning 5 and null save [5, null].
            if (valueProviders.size() == 1) {
                value = ((Function0) valueProviders.get(0)).invoke();
                if (value != null) {
                    if (!canBeSaved(value)) {
                        throw new IllegalStateException(RememberSaveableKt.generateCannotBeSavedErrorMessage(value));
                    }
                    result.put(key, CollectionsKt.arrayListOf(value));
                }

            } else {
                List list = new ArrayList(valueProviders.size());

                for (Iterator providerIterator = valueProviders.iterator(); providerIterator.hasNext(); list.add(value)) {
                    value = ((Function0) providerIterator.next()).invoke();
                    if (value != null && !SaveableRegistryImpl.this.canBeSaved(value)) {
                        throw new IllegalStateException(RememberSaveableKt.generateCannotBeSavedErrorMessage(value));
                    }
                }
                result.put(key, list);
            }
        }

        return result;
    }

    @Override
    public Object consumeRestored(String key) {
        List list = (List)this.restored.remove(key);
        Object result = null;
        Object firstValue = null;
        if (list != null && !list.isEmpty()) {
            // The remaining values are put back, so restored [a, b, c] yields a now and b, then c,
            // on the next two calls. An empty list just removes the key and returns null.
            if (list.size() > 1) {
                this.restored.put(key, list.subList(1, list.size()));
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
    public Registration registerProvider(final String key, final Function0 valueProvider) {
        // Keys that are empty or only whitespace are rejected.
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
                // Removing and re-adding the key moves it to the end of iteration order. A list
                // left empty is not put back, so the key disappears.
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
