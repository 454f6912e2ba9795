/*
 * Runs the page-wide deadline countdown and writes it into the caption as "days 天 hh:mm:ss". When
 * the time runs out, it asks the presenter to reload the new-user task list.
 */
package com.android.youzhuan.v2.activity.task;

import app.ui.binding.ScrollContentBinding;

import android.widget.TextView;

import com.android.youzhuan.utils.LifecycleCountDownTimer;
import com.android.youzhuan.v2.presenter.task.NewUserTaskPresenter;

public final class NewUserTaskActivity$startCountDown$1 extends LifecycleCountDownTimer {
  public final NewUserTaskActivity activity;

  public NewUserTaskActivity$startCountDown$1(NewUserTaskActivity activity, long j) {
    super(j, 0L, 2);
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    ((NewUserTaskPresenter) this.activity.getPresenter()).getNewUserTaskList();
  }

  @Override
  public void onTick(long j) {
    // j is the remaining time in milliseconds, and each tick rebuilds the whole label from it.
    TextView view = ((ScrollContentBinding) this.activity.getBinding()).captionText;
    StringBuilder str = new StringBuilder("");
    long days = j / 1000 / 86400;
    // The day part appears only for a full day or more, so under a day the label is just hh:mm:ss.
    if (days > 0) {
      str.append(days);
      str.append("天 ");
    }
    // Example: j = 90061000 gives 90061 s, which is 1 day with 3661 s left over. That yields 1
    // hour, 1 minute and 1 second, so the text is "1天 01:01:01".
    long hmsLong = (j / 1000) % 86400;
    long hourLong = hmsLong / 3600;
    // Hours, minutes and seconds are each zero-padded to two digits. Hours can never reach 24 here
    // because whole days were removed first.
    if (hourLong < 10) {
      str.append("0");
    }
    str.append(hourLong);
    str.append(":");
    long minuteLong = (hmsLong % 3600) / 60;
    if (minuteLong < 10) {
      str.append("0");
    }
    str.append(minuteLong);
    str.append(":");
    long secondLong = (hmsLong % 3600) % 60;
    if (secondLong < 10) {
      str.append("0");
    }
    str.append(secondLong);
    String sb = str.toString();
    view.setText("倒计时: " + sb);
  }

}
