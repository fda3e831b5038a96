/*
 * Emoji processing for text entered through a TextView's filters, handed whole to emoji2's filter.
 */
package emoji.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

/**
 * The emoji input filter of one TextView. emoji2's own filter class is package-private, so this
 * takes that filter from emoji2's public EmojiTextViewHelper and hands every call on to it.
 */
final class EmojiInputFilter implements InputFilter {
    private final InputFilter filter;

    EmojiInputFilter(TextView textView) {
        // The helper extends an empty array of filters, so index 0 holds the one it adds, built
        // for this textView.
        filter = new androidx.emoji2.viewsintegration.EmojiTextViewHelper(textView, true)
                .getFilters(new InputFilter[0])[0];
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        return filter.filter(source, start, end, dest, dstart, dend);
    }
}
