/*
 * Handles a tap on one activeness reward entry. It acts only when the entry's status is 1 and
 * ClickUtils.isFastClick does not flag the tap. It then logs an analytics event and launches
 * ReceiveActivenessAwardCoroutine in the task view's RxLifeScope. The coroutine gets the entry id
 * as a string, the entry's gold amount, the presenter and the captured index, and
 * TaskAction(taskPresenter) goes to the same launch call. The entry, fragment and index are fixed
 * at construction, so each reward entry needs its own listener instance.
 */
package app.task.fragment;

import com.rxjava.rxlife.RxLifeScope;
import app.task.view.TaskView;
import kotlin.jvm.internal.Intrinsics;
import app.data.model2.UserActivenessData;
import app.task.fragment.RequestConfig;
import app.task.coroutine.ReceiveActivenessAwardCoroutine;
import app.task.coroutine.TaskAction;
import app.ui.activitystack.ClickUtils;
import app.cyratra.utils.UmengUtil;
import android.view.View;
import com.android.youzhuan.v2.presenter.task.TaskPresenter;
import ui.base.dialog.BaseFragment;

public final /* synthetic */ class ActivenessClickListener implements View.OnClickListener {
    public final /* synthetic */ TaskFragmentV3 fragment;
    public final /* synthetic */ UserActivenessData activenessData;
    public final /* synthetic */ int index;

    public /* synthetic */ ActivenessClickListener(UserActivenessData userActivenessData,
            TaskFragmentV3 fragment, int i) {
        this.activenessData = userActivenessData;
        this.fragment = fragment;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        UserActivenessData userActivenessData = this.activenessData;
        BaseFragment baseFragment = this.fragment;
        int i = this.index;
        int i2 = TaskFragmentV3.INITIAL_INDEX;

        Intrinsics.checkNotNullParameter(userActivenessData, "$userActivenessData");
        Intrinsics.checkNotNullParameter((Object) baseFragment, "this$0");

        // 状态为 1 时才可领取奖励
        if (userActivenessData.getStatus() != 1) {
            // Any status other than 1 returns here, before ClickUtils.isFastClick is consulted, so
            // taps on unclaimable entries never reach the debounce check or the analytics event.
            return;
        }

        Intrinsics.checkNotNullExpressionValue(view, "it");
        // The check uses the tapped view with a 1000 argument; a true result drops the click so
        // the award request is not launched again for a repeated tap.
        if (ClickUtils.isFastClick(view, 1000)) {
            return;
        }

        UmengUtil.trackEvent(baseFragment.getContext(), "activenessClick");
        TaskPresenter taskPresenter = (TaskPresenter) baseFragment.getPresenter();
        // The id is sent as text, e.g. id 42 becomes "42", and gold is passed through unchanged.
        String valueOf = String.valueOf(userActivenessData.getId());
        int gold = userActivenessData.getGold();

        Intrinsics.checkNotNullParameter(valueOf, "active_id");
        TaskView taskView = (TaskView) taskPresenter.getView();
        // With no attached view, or a view without a lifecycle scope, the click ends silently here
        // even though the analytics event was already logged.
        if (taskView == null) {
            return;
        }
        RxLifeScope lifeScope = taskView.getLifeScope();
        if (lifeScope == null) {
            return;
        }
        // Launching in the view's RxLifeScope ties the award request to that view's lifecycle, and
        // RequestConfig.dispatcher chooses where the coroutine runs.
        RxLifeScope.launch$default(lifeScope, new ReceiveActivenessAwardCoroutine(valueOf,
                        taskPresenter, gold, i),
                RequestConfig.dispatcher, null, new TaskAction(taskPresenter), 4);
    }
}
