package com.android.youzhuan.v2.activity.task;

import com.app.client.ui.adapter.task.SignedUserAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton. Each invoke() returns a new, empty adapter.
 */
public final class LeftRowAdapterFactory extends Lambda implements Function0<SignedUserAdapter> {
    public static final LeftRowAdapterFactory INSTANCE = new LeftRowAdapterFactory();

    public LeftRowAdapterFactory() {
        super(0);
    }

    @Override
    public SignedUserAdapter invoke() {
        return new SignedUserAdapter(null);
    }
}
