package app.task.listener;

import com.android.youzhuan.v2.activity.task.DailySignActivity;
import com.haibin.calendarview.CalendarView;

import java.util.Calendar;

public final class MonthChangeListener implements CalendarView.OnMonthChangeListener {
    public final DailySignActivity activity;

    public MonthChangeListener(DailySignActivity activity) {
        this.activity = activity;
    }

    /** A month swiped to on the calendar is shown and requested; the month already shown is not. */
    @Override
    public final void onMonthChange(int year, int month) {
        Calendar selected = activity.selectedDate;
        if (selected != null && selected.get(Calendar.YEAR) == year && selected.get(Calendar.MONTH) + 1 == month) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        activity.showCalendarMonth(calendar);
    }
}
