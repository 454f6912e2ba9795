/*
 * Guards views against repeated clicks by remembering, per view id, when the last accepted click
 * happened.
 */
package app.ui.activitystack;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ClickUtils {
    /**
     * Shared by every caller and keyed by view id, so views with the same id (including views with
     * no id) share one timestamp.
     */
    public static final Map<Integer, Long> clickTimes = new LinkedHashMap<>();

    public static final void setDebouncedClickListener(View view, Function1<? super View, Unit> onClick) {
        view.setOnClickListener(new DebouncedClickListener(2000, onClick));
    }

    public static final boolean isFastClick(int viewId) {
        return isFastClick(viewId, 3000);
    }

    public static final boolean isFastClick(int viewId, int interval) {
        long currentTime = System.currentTimeMillis();
        Long lastClickTime = clickTimes.get(viewId);
        if (lastClickTime != null) {
            long timeDifference = currentTime - lastClickTime;
            // With a 3000 ms interval, a click 1200 ms after the last accepted one is rejected,
            // and one 3500 ms after it is accepted.
            if (timeDifference < interval) {
                Logger2.logInfo("isFastClick");
                return true;
            }
        }
        // Only accepted clicks update the stored time, so rapid repeated clicks do not push the
        // window forward.
        clickTimes.put(viewId, currentTime);
        return false;
    }

    public static final boolean isFastClick(View view) {
        return isFastClick(view.getId());
    }

    public static final boolean isFastClick(View view, int interval) {
        return isFastClick(view.getId(), interval);
    }
}
