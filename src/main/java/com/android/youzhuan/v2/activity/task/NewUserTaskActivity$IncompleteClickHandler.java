/*
 * Shows a toast when the claim button is tapped on a task group whose status is neither claimable
 * nor claimed. It is a stateless arity-one function, so one shared INSTANCE is reused on every
 * bind.
 */
package com.android.youzhuan.v2.activity.task;

import app.sync.util.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

public final class NewUserTaskActivity$IncompleteClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

  public static final NewUserTaskActivity$IncompleteClickHandler INSTANCE = new NewUserTaskActivity$IncompleteClickHandler();

  public NewUserTaskActivity$IncompleteClickHandler() {
    super(1);
  }

  @Override
  public Unit invoke(View it) {
    CommonUtils.showToast("完成任务后可领取");
    return Unit.INSTANCE;
  }
}
