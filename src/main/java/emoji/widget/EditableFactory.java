/*
 * Supplies editables for emoji text fields through one shared instance, choosing the builder once,
 * when the class loads.
 */
package emoji.widget;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

/**
 * Makes the editables of an emoji EditText as emoji2's SpannableBuilder, which keeps the layout's
 * change watcher in step with emoji spans; without that watcher class, a plain editable.
 */
final class EditableFactory extends Editable.Factory {
    private static final EditableFactory INSTANCE = new EditableFactory();
    private static Class<?> watcherClass;

    static {
        try {
            // false loads the class without running its static initialiser; any failure leaves
            // watcherClass null.
            watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                    EditableFactory.class.getClassLoader());
        } catch (Throwable ignored) {
            // the platform has no such class: plain editables
        }
    }

    public static Editable.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Editable newEditable(CharSequence source) {
        // The choice made at class load holds for every call.
        return watcherClass != null ? SpannableBuilder.create(watcherClass, source)
                : super.newEditable(source);
    }
}
