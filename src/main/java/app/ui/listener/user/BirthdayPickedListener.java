/*
 * Turns a date picked on the birthday wheel into its year, month and day. It sends them as one map
 * to the user info presenter's updateUserInfo, keyed userBirthYear, userBirthMonth and
 * userBirthDay.
 */
package app.ui.listener.user;

import android.view.View;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;
import com.android.youzhuan.v2.presenter.user.UserInfoPresenter;

import kotlin.Pair;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public final class BirthdayPickedListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final UserInfoActivity activity;

    public BirthdayPickedListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        // Calendar splits the Date into fields using the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Pair[] pairs = new Pair[3];
        Integer year = calendar.get(Calendar.YEAR);
        pairs[0] = new Pair<>("userBirthYear", year);
        // Calendar.MONTH counts from zero, so a date in March reads 2 and is sent as 3.
        Integer month = calendar.get(Calendar.MONTH) + 1;
        pairs[1] = new Pair<>("userBirthMonth", month);
        Integer day = calendar.get(Calendar.DAY_OF_MONTH);
        pairs[2] = new Pair<>("userBirthDay", day);
        Map map = kotlin.collections.MapsKt.mapOf(pairs);
        ((UserInfoPresenter) activity.getPresenter()).updateUserInfo(map);
    }

}
