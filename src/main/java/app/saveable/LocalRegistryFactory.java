/*
 * Default-value factory for the registry composition local. It returns null, so code reading the
 * local sees no registry unless one is provided.
 */
package app.saveable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocalRegistryFactory extends Lambda implements Function0 {
    public static final LocalRegistryFactory INSTANCE = new LocalRegistryFactory();

    public LocalRegistryFactory() {
        super(0);
    }

    @Override
    public final SaveableRegistry invoke() {
        return null;
    }
}
