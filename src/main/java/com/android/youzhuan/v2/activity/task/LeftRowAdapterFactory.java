/*
 * Supplies DailySignActivity's first-row adapter lazily: each invoke returns a new
 * AvatarFrameListAdapter with no data, and INSTANCE is the single shared function object the
 * activity gives to its Lazy.
 */
package com.android.youzhuan.v2.activity.task;

import app.task.adapter.AvatarFrameListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LeftRowAdapterFactory extends Lambda<AvatarFrameListAdapter> implements Function0<AvatarFrameListAdapter> {
    public static final LeftRowAdapterFactory INSTANCE = new LeftRowAdapterFactory();

    public LeftRowAdapterFactory() {
        super(0);
    }

    @Override
    public AvatarFrameListAdapter invoke() {
        return new AvatarFrameListAdapter(null);
    }
}
