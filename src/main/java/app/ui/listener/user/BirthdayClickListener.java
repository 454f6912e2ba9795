/*
 * Opens the activity's birthday picker, preset to the stored birthday. The activity's birthday
 * string is parsed as yyyy-MM-dd, copied into a Calendar and passed to the picker before it is
 * shown.
 */
package app.ui.listener.user;

import android.view.View;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;

import app.ui.activitystack.ClickUtils;
import app.ui.binding.RelativeMenuBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class BirthdayClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public BirthdayClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        try {
            UserInfoActivity this$0 = this.activity;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Taps on itemOne that ClickUtils.isFastClick reports as too close together, using the
            // window 1500, are ignored, so the picker is not opened twice.
            if (!ClickUtils.isFastClick(((RelativeMenuBinding) this$0.getBinding()).itemOne.getId(), 1500)){
                // For example, "1990-05-20" becomes local midnight on that day. Text in any other
                // shape makes parse throw ParseException, which the catch rethrows unchanged out
                // of onClick.
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this$0.birthday);
                com.bigkoo.pickerview.view.TimePickerView lunarPicker = this$0.getBirthdayPicker();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                lunarPicker.setDate(calendar);// 设置默认日期
                this$0.getBirthdayPicker().show();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions (e.g. from parse) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
