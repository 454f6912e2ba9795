/*
 * Supplies the lazy initializer for the award-marquee adapter. Each invoke builds a new
 * AvatarFrameAdapter with no initial data, and the shared INSTANCE is passed to LazyKt.lazy.
 */
package com.android.youzhuan.v2.activity.task;

import app.task.adapter.AvatarFrameAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewUserTaskActivity$AdapterFactory extends Lambda<AvatarFrameAdapter> implements Function0<AvatarFrameAdapter> {

  public static final NewUserTaskActivity$AdapterFactory INSTANCE = new NewUserTaskActivity$AdapterFactory();

  public NewUserTaskActivity$AdapterFactory() {
    super(0);
  }

  @Override
  public AvatarFrameAdapter invoke() {
    return new AvatarFrameAdapter(null);
  }
}
