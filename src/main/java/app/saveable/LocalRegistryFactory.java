package app.saveable;

import F6.t_2;

public final class LocalRegistryFactory extends t_2 implements E6.a_2 {
    public static final LocalRegistryFactory INSTANCE = new LocalRegistryFactory();

    public LocalRegistryFactory() {
        super(0);
    }

    @Override
    public final SaveableRegistry b() {
        // No registry by default; SaveableEntry then skips registration and accepts any value.
        return (SaveableRegistry) null;
    }
}
