/*
 * Pull-to-refresh handler for the daily sign page that reloads the month of the selected date, or
 * the current month when no date is selected.
 */
package app.task.listener;

import com.android.youzhuan.v2.activity.task.DailySignActivity;

import java.util.Calendar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class CalendarSelectListener implements OnRefreshListener {
    public final DailySignActivity activity;

    @Override
    public final void onRefresh(RefreshLayout it) {
        DailySignActivity dailySignActivity = activity;
        int i = DailySignActivity.INITIAL_VALUE;
        // 无选中日期时显示当前月份
        dailySignActivity.showCalendarMonth(dailySignActivity.selectedDate != null ? (Calendar) dailySignActivity.selectedDate : Calendar.getInstance());
    }

    public CalendarSelectListener(DailySignActivity activity) {
        this.activity = activity;
    }
}
