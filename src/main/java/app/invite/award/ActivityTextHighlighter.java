/*
 * Runnable that fills a TextView with the text AwardDetailAdapter.wrapText returns for it and
 * colors the bracketed tag. When wrapping yields null or empty text, the unwrapped source is
 * colored and shown instead.
 */
package app.invite.award;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public final class ActivityTextHighlighter implements Runnable  {
    public final AwardDetailAdapter owner;
    public final TextView textView;
    public final String text;

    @Override
    public final void run() {
        AwardDetailAdapter adapter = this.owner;
        TextView view = this.textView;
        String source = this.text;
        // Each captured value must be non-null, since Intrinsics throws on a null one before any
        // text is set.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(view, "$tvDetailText");
        Intrinsics.checkNotNullParameter(source, "$text");
        String text = adapter.wrapText(view, source);
        // colors the four-character tag, located in the original text
        if (!TextUtils.isEmpty((CharSequence)text)) {
            SpannableString spannable = new SpannableString(text);
            // Start and end both come from the first occurrence of the tag in the source, with end
            // being start plus 4. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
            // either edge of the span takes no color.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FA4B37")), kotlin.text.StringsKt.indexOf(source, "[活动]", 0, false), kotlin.text.StringsKt.indexOf(source, "[活动]", 0, false) + 4, 33);
            view.setText((CharSequence)spannable);
        } else {
            SpannableString spannable = new SpannableString(source);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FA4B37")), kotlin.text.StringsKt.indexOf(source, "[活动]", 0, false), kotlin.text.StringsKt.indexOf(source, "[活动]", 0, false) + 4, 33);
            view.setText((CharSequence)spannable);
        }

    }

    public ActivityTextHighlighter(AwardDetailAdapter owner, TextView textView, String text) {
        this.owner = owner;
        this.textView = textView;
        this.text = text;
    }
}
