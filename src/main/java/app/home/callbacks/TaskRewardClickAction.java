/*
 * Click callback for a new-user task item that launches a FinishNewUserTask request for the item's
 * type id. A HomeRefreshAction built on the same presenter is passed as the final launch argument.
 * The request runs in the presenter view's lifecycle scope with the shared default handler.
 */
package app.home.callbacks;

import app.data.model2.NewUserTaskGroup;
import app.home.action.FinishNewUserTask;
import app.home.action.HomeRefreshAction;
import app.net.http.AdConstants;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.rxjava.rxlife.RxLifeScope;
import app.ui.state.refresh.RefreshContentView;

import android.view.View;

import com.android.youzhuan.v2.fragment.home.HomeFragmentV3;
import com.android.youzhuan.v2.presenter.home.HomePresenterV3;

/**
 * 点击后按任务类型发起请求，结束后交给 HomeRefreshAction 处理
 *
 */
public final class TaskRewardClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final HomeFragmentV3 fragment;
    public final NewUserTaskGroup taskItem;

    public TaskRewardClickAction(HomeFragmentV3 homeFragmentV3, NewUserTaskGroup newUserTaskGroup) {
        super(1);
        this.fragment = homeFragmentV3;
        this.taskItem = newUserTaskGroup;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        HomePresenterV3 homePresenterV3 = (HomePresenterV3) this.fragment.getPresenter();
        // The type id is read at click time from the task item that was fixed at construction.
        int type_id = this.taskItem.getType_id();

        HomeRefreshAction homeRefreshAction = new HomeRefreshAction(homePresenterV3);

        RefreshContentView refreshContentView = (RefreshContentView) homePresenterV3.getView();
        // If the view or its scope is null, nothing is launched and the HomeRefreshAction is
        // dropped without ever being used.
        if (refreshContentView != null) {
            RxLifeScope feedbackScheduler = refreshContentView.getLifeScope();
            if (feedbackScheduler != null) {
                feedbackScheduler.launch(new FinishNewUserTask(type_id,
                        null), AdConstants.DEFAULT_HANDLER, null, homeRefreshAction);
            }
        }
        return Unit.INSTANCE;
    }
}
