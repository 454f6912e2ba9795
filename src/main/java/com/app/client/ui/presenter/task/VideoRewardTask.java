package com.app.client.ui.presenter.task;

import com.android.youzhuan.v2.presenter.task.DailySignPresenter;

import app.task.coroutine.VideoRewardCoroutineKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block a life scope launches to claim the sign-in video reward: runs the presenter's claimVideoReward in the launching coroutine.
 */
public final class VideoRewardTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final DailySignPresenter presenter;

    /** completion is unused: the coroutine that invokes this block supplies its own. */
    public VideoRewardTask(DailySignPresenter presenter, Continuation<?> completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return VideoRewardCoroutineKt.claimVideoReward(presenter, continuation);
    }
}
