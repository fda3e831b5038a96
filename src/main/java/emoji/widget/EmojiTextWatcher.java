/*
 * Processes edited ranges for emoji as the text changes. onTextChanged passes each inserted range
 * to process, which skips the work in layout previews, while disabled, for non-spannable text, or
 * before EmojiCompat is configured. process runs EmojiCompat only after the font has loaded.
 */
package emoji.widget;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Processes the text typed into an EditText for emoji while enabled, once EmojiCompat has loaded.
 * Unless EmojiCompat is expected to be set up, nothing happens while it is not configured.
 */
final class EmojiTextWatcher implements TextWatcher {
    private final EditText editText;
    private final boolean expectInitializedEmoji;
    private boolean enabled = true;

    EmojiTextWatcher(EditText editText, boolean expectInitializedEmoji) {
        this.editText = editText;
        this.expectInitializedEmoji = expectInitializedEmoji;
    }

    /**
     * Enabling again processes the whole current text.
     */
    void setEnabled(boolean enabled) {
        // Setting the same value does nothing, so enabling twice does not reprocess.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                process(editText.getEditableText(), 0, editText.length());
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        // Only insertions and replacements can bring new emoji.
        if (before <= after) {
            // For example, typing one char at 5 gives before 0 and after 1, so 5..6 is processed;
            // deleting two chars gives before 2 and after 0, and is skipped.
            process(text, start, start + after);
        }
    }

    private void process(CharSequence text, int start, int end) {
        if (editText.isInEditMode() || !enabled || !(text instanceof Spannable)
                || (!expectInitializedEmoji && !EmojiCompat.isConfigured())) {
            return;
        }
        // Text changed while the font is still loading is left as typed.
        if (EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            EmojiCompat.get().process(text, start, end);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
