package app.ui.activitystack;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs onClick for a click only when the last click it ran for is at least interval ms ago, so a
 * double tap opens a page once.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    private final long interval;
    private final Function1<? super View, Unit> onClick;
    private long lastClickTime;

    public DebouncedClickListener(long interval, Function1<? super View, Unit> onClick) {
        this.interval = interval;
        this.onClick = onClick;
    }

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return;
        }
        lastClickTime = now;
        onClick.invoke(view);
    }
}
