package com.app.client.ui.presenter.task;

import com.android.youzhuan.v2.presenter.task.DailySignPresenter;

import app.task.coroutine.SignLogLoaderKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block a life scope launches to load the users who signed in lately: runs the presenter's loadSignLog in the launching coroutine.
 */
public final class LoadSignInfoTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final DailySignPresenter presenter;

    /** completion is unused: the coroutine that invokes this block supplies its own. */
    public LoadSignInfoTask(DailySignPresenter presenter, Continuation<?> completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return SignLogLoaderKt.loadSignLog(presenter, continuation);
    }
}
