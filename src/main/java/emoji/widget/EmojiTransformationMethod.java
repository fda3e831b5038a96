/*
 * Chains emoji processing after a TextView's existing transformation. getTransformation applies
 * the original first and then EmojiCompat, while focus changes and getOriginalTransformationMethod
 * pass through to the original.
 */
package emoji.widget;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps a TextView's transformation method: the text it gives is then processed for emoji once
 * EmojiCompat has loaded.
 */
class EmojiTransformationMethod implements TransformationMethod {
    private final TransformationMethod original;

    EmojiTransformationMethod(TransformationMethod original) {
        this.original = original;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Layout previews get the raw source, without even the original transformation.
        if (view.isInEditMode()) {
            return source;
        }
        if (original != null) {
            // The original goes first, so emoji are found in the text it produces.
            source = original.getTransformation(source, view);
        }
        // Before configuration or loading, and for a null result, the text comes back as the
        // original made it.
        if (source != null && EmojiCompat.isConfigured()
                && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return EmojiCompat.get().process(source);
        }
        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
                               Rect previouslyFocusedRect) {
        if (original != null) {
            original.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }

    TransformationMethod getOriginalTransformationMethod() {
        return original;
    }
}
