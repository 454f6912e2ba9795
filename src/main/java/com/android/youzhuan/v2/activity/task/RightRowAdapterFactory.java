/*
 * Supplies DailySignActivity's second-row adapter lazily: each invoke returns a new
 * AvatarFrameListAdapter with no data, and INSTANCE is the single shared function object passed to
 * the activity's Lazy.
 */
package com.android.youzhuan.v2.activity.task;

import app.task.adapter.AvatarFrameListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RightRowAdapterFactory extends Lambda<AvatarFrameListAdapter> implements Function0<AvatarFrameListAdapter> {
    public static final RightRowAdapterFactory INSTANCE = new RightRowAdapterFactory();

    public RightRowAdapterFactory() {
        super(0);
    }

    @Override
    public AvatarFrameListAdapter invoke() {
        return new AvatarFrameListAdapter(null);
    }
}
