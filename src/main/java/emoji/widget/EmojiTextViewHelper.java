package emoji.widget;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiCompat;

/**
 * Utility class to assist TextView subclasses with emoji filters and transformation methods.
 */
public final class EmojiTextViewHelper {
    public final HelperBase mHelper;

    /**
     * @param textView we will add the emoji span to
     */
    public EmojiTextViewHelper(TextView textView, boolean expectInitializedEmoji) {
        Preconditions.checkNotNull(textView, "textView cannot be null");
        // Unless emoji is expected to be initialized, the helper goes through
        // InitAwareTextViewHelper, which checks emoji configuration on each call; otherwise it acts
        // on the TextView directly.
        if (!expectInitializedEmoji) {
            mHelper = new InitAwareTextViewHelper(textView);
        } else {
            mHelper = new EnabledTextViewHelper(textView);
        }
    }

    public InputFilter[] wrapFilters(InputFilter[] filter) {
        return mHelper.wrapFilters(filter);
    }

    public void refreshIfNeeded(final boolean callUpdateTransformation) {
        mHelper.refreshIfNeeded(callUpdateTransformation);
    }

    public void setEnabled(boolean enabled) {
        mHelper.setEnabled(enabled);
    }

    /**
     * Base abstract class for API specific implementations.
     */
    public static abstract class HelperBase {
        public abstract InputFilter[] wrapFilters(InputFilter[] filter);

        public abstract void refreshIfNeeded(boolean callUpdateTransformation);

        public abstract void setEnabled(boolean enabled);
    }

    /**
     * Delegates to an {@link EnabledTextViewHelper} only while emoji support is configured.
     * Otherwise filters and transformation methods are left as they are and only the enabled
     * state is recorded.
     */
    public static class InitAwareTextViewHelper extends HelperBase {

        /**
         * Helper that does the actual work while emoji support is configured.
         */
        public final EnabledTextViewHelper mHelper;

        /**
         * The inner helper is built at once and starts enabled, so setEnabled can record a state
         * even while the TextView is left untouched.
         */
        public InitAwareTextViewHelper(final TextView textView) {
            mHelper = new EnabledTextViewHelper(textView);
        }

        @Override
        public InputFilter[] wrapFilters(final InputFilter[] filter) {
            // While skipBecauseEmojiCompatNotInitialized() is true the filters pass through
            // unchanged; otherwise the inner helper adds or removes the emoji filter.
            if (skipBecauseEmojiCompatNotInitialized()) {
                return filter;
            }
            return mHelper.wrapFilters(filter);
        }

        @Override
        public void refreshIfNeeded(final boolean callUpdateTransformation) {
            if (skipBecauseEmojiCompatNotInitialized()) {
                return;
            }
            mHelper.refreshIfNeeded(callUpdateTransformation);
        }

        @Override
        public void setEnabled(final boolean enabled) {
            // While skipBecauseEmojiCompatNotInitialized() is true only the flag is stored and the
            // TextView is not touched, so a later refresh or wrapFilters call applies the recorded
            // state.
            if (skipBecauseEmojiCompatNotInitialized()) {
                mHelper.setEnabledNoUpdate(enabled);
            } else {
                mHelper.setEnabled(enabled);
            }
        }

        // true while emoji support is not configured
        public final boolean skipBecauseEmojiCompatNotInitialized() {
            return !EmojiCompat.isConfigured();
        }
    }

    /**
     * Adds or removes the emoji input filter and transformation method on a TextView
     * according to its enabled state.
     */
    public static class EnabledTextViewHelper extends HelperBase {
        /**
         * Filter that is added to the TextView while enabled.
         */
        public final EmojiInputFilter mFilter;

        /**
         * Enabled state of the owner TextView.
         */
        public boolean mEnabled;

        /**
         * Reference to the owner TextView.
         */
        public final TextView mTextView;

        /**
         * @param textView we will add the emoji span to
         */
        public EnabledTextViewHelper(final TextView textView) {
            mTextView = textView;
            mEnabled = true;
            // There is one filter instance per helper, and addEmojiFilter looks for this exact
            // instance by identity.
            mFilter = new EmojiInputFilter(textView);
        }

        @Override
        public InputFilter[] wrapFilters(final InputFilter[] currentFilter) {
            // Disabling removes every EmojiInputFilter, including ones this helper did not add;
            // enabling adds only mFilter.
            if (!mEnabled) {
                return removeEmojiFilters(currentFilter);
            } else {
                return addEmojiFilter(currentFilter);
            }
        }

        @Override
        public void refreshIfNeeded(final boolean callUpdateTransformation) {
            // Only the transformation method is refreshed here; the filters are not touched.
            if (callUpdateTransformation) {
                updateTransformation();
            }
        }

        @Override
        public void setEnabled(final boolean enabled) {
            this.mEnabled = enabled;
            // Both the transformation method and the filters are re-applied from the new state;
            // the flag must be set first because both read mEnabled.
            updateTransformation();
            updateFilters();
        }

        /**
         * Adds the {@link #mFilter} to the current list of filters.
         *
         * @param currentFilter current list of filters
         * @return new list of filters
         */
        @SuppressWarnings("ArrayCopy")
        public final InputFilter[] addEmojiFilter(final InputFilter[] currentFilter) {
            // The check is by identity, so a different EmojiInputFilter already in the array does
            // not stop mFilter from being appended.
            final int length = currentFilter.length;
            for (int i = 0; i < length; i++) {
                if (currentFilter[i] == mFilter) {
                    return currentFilter;
                }
            }

            // The input array is never modified, so the caller has to set the result on the
            // TextView, as updateFilters does. Example: [A, B] becomes [A, B, mFilter].
            final InputFilter[] newFilter = new InputFilter[length + 1];
            System.arraycopy(currentFilter, 0, newFilter, 0, length);
            newFilter[length] = mFilter;
            return newFilter;
        }

        /**
         * Searches all the filters for {@link EmojiInputFilter}.
         *
         * @param filters current list of filters to search for EmojiInputFilter
         * @return A sparse array that includes all indices that contains an EmojiInputFilter
         */
        public final SparseArray<InputFilter> findEmojiFilters(final InputFilter[] filters) {
            // start with small array size and grow dynamically.
            final SparseArray<InputFilter> emojiFilters = new SparseArray<>(1);
            // Keys are the array positions, so removeEmojiFilters can skip entries by index.
            final int length = filters.length;
            for (int i = 0; i < length; i++) {
                final InputFilter inputFilter = filters[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    emojiFilters.put(i, inputFilter);
                }
            }
            return emojiFilters;
        }

        /**
         * Removes all EmojiInputFilter from the current list of filters. Returns the given
         * array when it contains no EmojiInputFilter.
         *
         * @param currentFilters list of the filters to remove emoji filters from
         * @return the list of filters without emoji filters
         */
        public final InputFilter[] removeEmojiFilters(final InputFilter[] currentFilters) {
            final SparseArray<InputFilter> emojiFilterIndices = findEmojiFilters(currentFilters);
            // With no emoji filter present the same array instance is returned, not a copy.
            if (emojiFilterIndices.size() == 0) {
                return currentFilters;
            }
            final int length = currentFilters.length;
            final InputFilter[] newFilters =
                    new InputFilter[currentFilters.length - emojiFilterIndices.size()];
            int newFilterIndex = 0;
            for (int i = 0; i < length; i++) {
                if (emojiFilterIndices.indexOfKey(i) < 0) {
                    newFilters[newFilterIndex] = currentFilters[i];
                    newFilterIndex++;
                }
            }
            return newFilters;
        }

        /**
         * Updates {@link #mEnabled} to the given value without refreshing the transformation
         * method or the filters.
         *
         * @param enabled new enabled state of the EnabledTextViewHelper
         */
        public void setEnabledNoUpdate(final boolean enabled) {
            // InitAwareTextViewHelper uses this while emoji support is not configured, so the
            // TextView keeps its current filters and transformation.
            mEnabled = enabled;
        }

        /**
         * Pulls the original TransformationMethod from the EmojiTransformationMethod.
         *
         * @param existingTransformation current TransformationMethod being used by TextView
         * @return the original TransformationMethod to use
         */
        public final TransformationMethod unwrapTransformation(
                final TransformationMethod existingTransformation) {
            if (existingTransformation instanceof EmojiTransformationMethod) {
                // Only one level of wrapping is removed.
                return ((EmojiTransformationMethod) existingTransformation)
                        .getOriginalTransformationMethod();
            }
            return existingTransformation;
        }

        /**
         * Gets the current filters assigned to the TextView and sets them again wrapped
         * according to the enabled state.
         */
        public final void updateFilters() {
            final InputFilter[] filters = mTextView.getFilters();
            // setFilters is needed because wrapFilters may return a new array rather than change
            // the current one.
            mTextView.setFilters(wrapFilters(filters));
        }

        /**
         * Re-applies the TextView's transformation method according to the enabled state.
         */
        public void updateTransformation() {
            final TransformationMethod currentTransform =
                    transformationFor(mTextView.getTransformationMethod());
            mTextView.setTransformationMethod(currentTransform);
        }

        /**
         * Returns a new EmojiTransformationMethod with the given original TransformationMethod.
         *
         * @param existingTransformation previous TranformationMethod being used by TextView
         * @return a new EmojiTransformationMethod wrapping {@code existingTransformation}, or
         * {@code existingTransformation} itself when it is already an
         * EmojiTransformationMethod or a PasswordTransformationMethod
         */
        public final TransformationMethod wrapTransformation(
                final TransformationMethod existingTransformation) {
            // Password transformations are never wrapped, and an already wrapped method is not
            // wrapped twice.
            if (existingTransformation instanceof EmojiTransformationMethod) {
                return existingTransformation;
            } else if (existingTransformation instanceof PasswordTransformationMethod) {
                return existingTransformation;
            } else {
                return new EmojiTransformationMethod(existingTransformation);
            }
        }

        /**
         * Returns the transformation method the TextView should use: wrapped for emoji while
         * enabled, unwrapped otherwise.
         *
         * @param transformationMethod current TransformationMethod being used by TextView
         * @return TransformationMethod that was wrapped or unwrapped for emoji
         */
        public TransformationMethod transformationFor(final TransformationMethod
                                                              transformationMethod) {
            if (mEnabled) {
                return wrapTransformation(transformationMethod);
            } else {
                return unwrapTransformation(transformationMethod);
            }
        }
    }
}
