package app.saveable;

import F6.t_2;

public final class SaveableStateHolderFactory extends t_2 implements E6.a_2 {
    public static final SaveableStateHolderFactory INSTANCE = new SaveableStateHolderFactory();

    public SaveableStateHolderFactory() {
        super(0);
    }

    @Override
    public final SaveableStateHolderImpl b() {
        // Each call builds a new holder; INSTANCE is the one factory passed to rememberSaveable.
        return new SaveableStateHolderImpl(null, 1, null);
    }
}
