/*
 * Input filter that rejects an inserted chunk when the whole chunk matches either of two patterns.
 * In InputFilter terms, returning "" drops the text and returning null keeps it.
 */
package app.cyratra.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class TextInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Empty source, as on deletion, is kept at once without any pattern check.
        if (Intrinsics.areEqual(String.valueOf(source), "")) {
            return null;
        }
        Pattern p = Pattern.compile("");
        Matcher m = p.matcher(String.valueOf(source));
        if (m.matches()) {
            return "";
        }
        Pattern p2 = Pattern.compile("", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Matcher m2 = p2.matcher(String.valueOf(source));
        return m2.matches() ? "" : null;
    }
}
