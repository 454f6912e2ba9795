/*
 * Finish-button handler for the month picker.
 */
package app.task.listener;

import android.view.View;

import com.android.youzhuan.v2.activity.task.DailySignActivity;

public final class ConfirmClickListener implements View.OnClickListener {
    public final DailySignActivity activity;

    @Override
    public final void onClick(View it) {
        DailySignActivity dailySignActivity = activity;
        int i = DailySignActivity.INITIAL_VALUE;
        // returnData runs before dismiss, so the chosen value is read while the picker is still
        // live and handed to the picker's select listener.
        dailySignActivity.getCustomLunar().returnData();
        dailySignActivity.getCustomLunar().dismiss();
    }

    public ConfirmClickListener(DailySignActivity activity) {
        this.activity = activity;
    }
}
