/*
 * A zero-argument Kotlin function object, shared through INSTANCE, that builds a new
 * RankAwardAdapter with no initial data on each invoke; RankAwardDetailFragment passes it to its
 * lazy adapter.
 */
package com.android.youzhuan.v2.fragment.gamedetail;

import app.game.task.adapter.RankAwardAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RankAwardDetailFragment$AdapterFactory extends Lambda<RankAwardAdapter> implements Function0<RankAwardAdapter> {
    public static final RankAwardDetailFragment$AdapterFactory INSTANCE = new RankAwardDetailFragment$AdapterFactory();

    @Override
    public RankAwardAdapter invoke() {
        return new RankAwardAdapter(null);
    }

    public RankAwardDetailFragment$AdapterFactory() {
        super(0);
    }
}
