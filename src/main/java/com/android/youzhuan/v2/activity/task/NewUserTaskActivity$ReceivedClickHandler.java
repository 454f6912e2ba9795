/*
 * Shows a toast when the claim button is tapped on a task group that has already been claimed. It
 * is stateless, so bindTaskItem reuses the single shared INSTANCE for every such group.
 */
package com.android.youzhuan.v2.activity.task;

import app.sync.util.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

public final class NewUserTaskActivity$ReceivedClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

  public static final NewUserTaskActivity$ReceivedClickHandler INSTANCE = new NewUserTaskActivity$ReceivedClickHandler();

  public NewUserTaskActivity$ReceivedClickHandler() {
    super(1);
  }

  @Override
  public Unit invoke(View it) {
    CommonUtils.showToast("已领取");
    return Unit.INSTANCE;
  }
}
