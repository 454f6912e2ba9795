/*
 * Click handler on the new-user task page. It restarts the shared browse countdown for whatever
 * remains of a three-minute budget. It then turns browse-time counting on in BaseConfig and leaves
 * the page.
 */
package app.task.listener;

import android.os.CountDownTimer;
import android.view.View;

import com.android.youzhuan.utils.BrowserCountDownTimer;
import com.android.youzhuan.v2.activity.task.NewUserTaskActivity;

import app.ui.activitystack.Logger2;
import app.cyratra.utils.CountdownState;
import config.store.BaseConfig;

public final class BrowseTimeStartListener implements View.OnClickListener {
    public final NewUserTaskActivity activity;

    @Override
    public final void onClick(View it) {
        NewUserTaskActivity newUserTaskActivity = activity;
        Logger2.logInfo("browseTimeCountEnabled disable");
        // Cancelling first keeps an older timer on the shared CountdownState field from running
        // beside the new one.
        CountDownTimer countDownTimer = CountdownState.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 剩余浏览时长 = 3 分钟 - 已浏览时长
        long j = 180 * 1000L;
        // getBrowseAppTime is subtracted from 180000 ms, so it is read as milliseconds; for
        // example, 60000 gives a 120000 ms timer, and 200000 clamps to 0.
        long jMax = Math.max(0L, j - BaseConfig.getBrowseAppTime());
        // At 0 no new timer starts, and the field still holds the cancelled timer.
        if (jMax > 0) {
            BrowserCountDownTimer countDown = new BrowserCountDownTimer(jMax);
            CountdownState.countdownTimer = countDown;
            countDown.start();
        }
        BaseConfig.setBrowseTimeCountEnabledInternal(true);
        newUserTaskActivity.onBackPressed();
    }

    public BrowseTimeStartListener(NewUserTaskActivity activity) {
        this.activity = activity;
    }
}
