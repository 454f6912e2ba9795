package app.task.listener;

import com.android.youzhuan.v2.activity.task.DailySignActivity;
import com.haibin.calendarview.CalendarView;

public final class MonthChangeListener implements CalendarView.OnMonthChangeListener {
    public final DailySignActivity activity;

    public MonthChangeListener(DailySignActivity activity) {
        this.activity = activity;
    }
}
