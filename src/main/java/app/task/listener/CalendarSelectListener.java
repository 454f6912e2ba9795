package app.task.listener;

import com.android.youzhuan.v2.activity.task.DailySignActivity;

import java.util.Calendar;

import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0OO.OooOOO_2;
import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.o000oOoO;

public final class CalendarSelectListener implements o000oOoO {
    public final DailySignActivity activity;

    @Override
    public final void OooO00o(OooOOO_2 it) {
        DailySignActivity dailySignActivity = activity;
        int i = DailySignActivity.INITIAL_VALUE;
        // 无选中日期时显示当前月份
        dailySignActivity.showCalendarMonth(dailySignActivity.selectedDate != null ? (Calendar) dailySignActivity.selectedDate : Calendar.getInstance());
    }

    public CalendarSelectListener(DailySignActivity activity) {
        this.activity = activity;
    }
}
