/*
 * Runnable that sets a TextView to the text AwardDetailAdapter.wrapText returns for that view and
 * source. When that result is null or empty it falls back to the unchanged source, and unlike
 * ActivityTextHighlighter it applies no coloring.
 */
package app.invite.award;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.widget.TextView;

public final class DetailTextUpdater implements Runnable {
    public final AwardDetailAdapter owner;
    public final TextView textView;
    public final String text;

    public DetailTextUpdater(AwardDetailAdapter owner, TextView textView, String text) {
        this.owner = owner;
        this.textView = textView;
        this.text = text;
    }

    @Override
    public final void run() {
        AwardDetailAdapter adapter = this.owner;
        TextView view = this.textView;
        String source = this.text;
        // A null captured value makes Intrinsics throw before the view changes.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(view, "$tvDetailText");
        Intrinsics.checkNotNullParameter(source, "$text");
        String text = adapter.wrapText(view, source);
        if (!TextUtils.isEmpty((CharSequence)text))
            view.setText((CharSequence)text);
        else
            view.setText(source);

    }
}
