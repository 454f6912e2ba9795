/*
 * Runs the browse sub-task countdown for one row. Each tick redraws the row's remaining-time label
 * from BaseConfig, and on finish it calls refreshBrowseState(false), which reloads the task list
 * once the browse goal is reached.
 */
package com.android.youzhuan.v2.activity.task;

import app.ui.binding.TaskItemBinding;

import com.android.youzhuan.utils.LifecycleCountDownTimer;

public final class NewUserTaskActivity$startBrowserCountDown$1 extends LifecycleCountDownTimer {
  public final NewUserTaskActivity activity;
  public final TaskItemBinding itemBinding;

  public NewUserTaskActivity$startBrowserCountDown$1(NewUserTaskActivity activity, TaskItemBinding itemBinding, long j) {
    super(j, 0L, 2);
    this.activity = activity;
    this.itemBinding = itemBinding;
  }

  @Override
  public void onFinish() {
    this.activity.refreshBrowseState(false);
  }

  @Override
  public void onTick(long j) {
    this.activity.setBrowseRestTime(this.itemBinding);
  }
}
