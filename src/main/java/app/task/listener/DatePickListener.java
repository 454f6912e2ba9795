package app.task.listener;

import android.view.View;

import com.android.youzhuan.v2.activity.task.DailySignActivity;

import java.util.Calendar;
import java.util.Date;

import OooOOOo.OooO0OO.OooO00o.OooO0OO.OooO0o;

public final class DatePickListener implements OooO0o {
    public final DailySignActivity activity;

    @Override
    public final void OooO00o(Date date, View it) {
        DailySignActivity dailySignActivity = activity;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int i = DailySignActivity.INITIAL_VALUE;
        dailySignActivity.showCalendarMonth(calendar);
    }

    public DatePickListener(DailySignActivity activity) {
        this.activity = activity;
    }
}
