/*
 * Adds emoji handling to an EditText. The constructor attaches a text watcher and an editable
 * factory at once; callers then pass the view's key listener and input connection through the wrap
 * methods to get emoji-aware versions. Every public method delegates to a single
 * EnabledEditTextHelper, and setEnabled only toggles that watcher.
 */
package emoji.widget;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.core.util.Preconditions;

/**
 * Utility class to assist API-specific emoji enabled views.
 */
public final class EmojiEditTextHelper {
    public final HelperBase mHelper;

    public int mMaxEmojiCount = Integer.MAX_VALUE;
    public int mMinEmojiCount = 0;

    public EmojiEditTextHelper(EditText view, boolean expectInitializedEmoji) {
        Preconditions.checkNotNull(view, "editText cannot be null");
        // expectInitializedEmoji is passed on to the text watcher; this helper always uses the
        // enabled implementation.
        mHelper = new EnabledEditTextHelper(view, expectInitializedEmoji);
    }

    public KeyListener wrapKeyListener(final KeyListener keyListener) {
        return mHelper.wrapKeyListener(keyListener);
    }

    public InputConnection wrapInputConnection(final InputConnection inputConnection,
                                               final EditorInfo outAttrs) {
        // A null connection comes back as null and never reaches the inner helper.
        if (inputConnection == null) {
            return null;
        }
        return mHelper.wrapInputConnection(inputConnection, outAttrs);
    }

    public void setEnabled(final boolean enabled) {
        mHelper.setEnabled(enabled);
    }

    /**
     * Base class for the helper behavior.
     */
    public static abstract class HelperBase {
        public abstract KeyListener wrapKeyListener(KeyListener keyListener);

        public abstract InputConnection wrapInputConnection(InputConnection inputConnection,
                                                            EditorInfo editorInfo);

        public abstract void setEnabled(boolean enabled);
    }

    public static class EnabledEditTextHelper extends HelperBase {
        public final EditText mEditText;

        public final EmojiTextWatcher mTextWatcher;

        public EnabledEditTextHelper(final EditText editText,
                                     boolean expectInitializedEmoji) {
            mEditText = editText;
            mTextWatcher = new EmojiTextWatcher(mEditText, expectInitializedEmoji);
            // The watcher sees every text change from construction onward, and new Editable
            // content comes from EditableFactory.
            mEditText.addTextChangedListener(mTextWatcher);
            mEditText.setEditableFactory(EditableFactory.getInstance());
        }

        /**
         * Each early return hands back the same object, so calling this again on its own result
         * never nests wrappers.
         */
        @Override
        public KeyListener wrapKeyListener(final KeyListener keyListener) {
            // do not wrap already wrapped key listeners
            if (keyListener instanceof EmojiKeyListener) {
                return keyListener;
            }

            // do not wrap null
            if (keyListener == null) {
                return null;
            }

            // do not wrap numeric
            if (keyListener instanceof NumberKeyListener) {
                return keyListener;
            }

            // ok to really wrap
            return new EmojiKeyListener(keyListener);
        }

        @Override
        public InputConnection wrapInputConnection(final InputConnection inputConnection,
                                                   final EditorInfo editorInfo) {
            // As with key listeners, an existing EmojiInputConnection is returned unchanged, so
            // repeated calls don't stack wrappers.
            if (inputConnection instanceof EmojiInputConnection) {
                return inputConnection;
            }
            return new EmojiInputConnection(mEditText, inputConnection, editorInfo);
        }

        @Override
        public void setEnabled(final boolean enabled) {
            // Only the watcher is affected; key listeners and input connections that were already
            // wrapped stay in place.
            mTextWatcher.setEnabled(enabled);
        }
    }
}
