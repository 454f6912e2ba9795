package app.cyratra.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

/**
 * Small text styling helpers: link-style underlined text and keyword highlighting.
 */
public final class RankTextUtils {

    private RankTextUtils() {
    }

    /** text, underlined as a whole. */
    public static SpannableString underline(String text) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        span.setSpan(new UnderlineSpan(), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** A button's action text, shown underlined like a link. */
    public static SpannableString format(String text) {
        return underline(text);
    }

    /** Same as format(text). */
    public static SpannableString localize(String text) {
        return underline(text);
    }

    /** text with every occurrence of keyword in color (as is when keyword is empty). */
    public static SpannableString highlight(String text, String keyword, int color) {
        String source = text == null ? "" : text;
        SpannableString span = new SpannableString(source);
        if (TextUtils.isEmpty(keyword)) {
            return span;
        }
        int from = source.indexOf(keyword);
        while (from >= 0) {
            span.setSpan(new ForegroundColorSpan(color), from, from + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = source.indexOf(keyword, from + keyword.length());
        }
        return span;
    }
}
