/*
 * A RecyclerView scroll listener that rejects a null view and otherwise leaves each scroll-state
 * change to the default handling, adding no behavior of its own.
 */
package com.android.youzhuan.v2.fragment.gamedetail;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class GameStepTabFragment$ScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
    }
}
