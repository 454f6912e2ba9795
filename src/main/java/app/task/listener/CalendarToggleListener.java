/*
 * Click handler that opens the page's month picker. It checks isShowing first, so a tap while the
 * picker is already open does nothing.
 */
package app.task.listener;

import android.view.View;

import com.android.youzhuan.v2.activity.task.DailySignActivity;

/**
 * 月份选择器未显示时将其弹出。
 */
public final class CalendarToggleListener implements View.OnClickListener {
    public final DailySignActivity activity;

    @Override
    public final void onClick(View it) {
        DailySignActivity dailySignActivity = activity;
        int i = DailySignActivity.INITIAL_VALUE;
        if (!dailySignActivity.getCustomLunar().isShowing()) {
            dailySignActivity.getCustomLunar().show();
        }
    }

    public CalendarToggleListener(DailySignActivity activity) {
        this.activity = activity;
    }
}
