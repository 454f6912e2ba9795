/*
 * A ClickableSpan that forwards taps to an optional callback and lets each link override the
 * paint's colour and turn off the underline the base span applies.
 */
package app.cyratra.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableLinkSpan extends ClickableSpan {
    public final Function1<View, Unit> listener;

    public final boolean underlined;

    public final Integer color;

    public ClickableLinkSpan(Function1<? super View, Unit> listener, Integer color, boolean underlined) {
        this.listener = (Function1<View, Unit>) listener;
        this.color = color;
        this.underlined = underlined;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");

        Function1<View, Unit> clickListener = listener;
        // A null listener makes the span inert: taps are accepted but nothing runs.
        if (clickListener != null) {
            clickListener.invoke(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "");
        // The base call goes first so the colour and underline choices below override the defaults
        // it writes to the paint.
        super.updateDrawState(ds);
        Integer num = this.color;
        if (num != null) {
            ds.setColor(num.intValue());
        }
        if (!this.underlined) {
            ds.setUnderlineText(false);
        }
    }
}
