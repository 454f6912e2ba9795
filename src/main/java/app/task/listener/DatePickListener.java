/*
 * Month-picker callback that turns the chosen Date into a Calendar and asks the daily sign page to
 * show that month.
 */
package app.task.listener;

import android.view.View;

import com.android.youzhuan.v2.activity.task.DailySignActivity;

import java.util.Calendar;
import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public final class DatePickListener implements OnTimeSelectListener {
    public final DailySignActivity activity;

    @Override
    public final void onTimeSelect(Date date, View it) {
        DailySignActivity dailySignActivity = activity;
        // getInstance supplies only the default time zone and locale here, since setTime then
        // replaces its moment with the picked date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int i = DailySignActivity.INITIAL_VALUE;
        dailySignActivity.showCalendarMonth(calendar);
    }

    public DatePickListener(DailySignActivity activity) {
        this.activity = activity;
    }
}
