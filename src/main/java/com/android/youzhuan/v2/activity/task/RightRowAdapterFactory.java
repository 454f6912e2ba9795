package com.android.youzhuan.v2.activity.task;

import com.app.client.ui.adapter.task.SignedUserAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton. Each invoke() builds a separate, empty adapter for the odd-position row.
 */
public final class RightRowAdapterFactory extends Lambda implements Function0<SignedUserAdapter> {
    public static final RightRowAdapterFactory INSTANCE = new RightRowAdapterFactory();

    public RightRowAdapterFactory() {
        super(0);
    }

    @Override
    public SignedUserAdapter invoke() {
        return new SignedUserAdapter(null);
    }
}
