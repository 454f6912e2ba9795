/*
 * Handles taps on child views in the VIP points task list. Only tv_goto_task reacts, and a repeat
 * tap on it is dropped. The tapped row's DailyTaskData then selects either routing its target url
 * or finishing the task through the presenter, which is looked up from the activity on each tap.
 * The finish request runs in the life scope of the presenter's view.
 */
package app.ui.listener.user;

import android.view.View;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.user.VipActivity;
import com.android.youzhuan.v2.presenter.user.VipPresenter;
import com.zw.youpai.R;

import app.data.model2.DailyTaskData;
import app.invite.vip.VipPointTaskAdapter;
import app.net.http.AdConstants;
import app.presenter.user.verify.FinishTask;
import app.presenter.user.verify.TaskFinishCallback;
import app.sync.util.CommonUtils;
import app.ui.activitystack.ClickUtils;
import ui.base.dialog.BaseView;
import app.ui.view.list.ListBatchView;

import com.rxjava.rxlife.RxLifeScope;
import kotlin.jvm.internal.Intrinsics;

public final class VipTaskItemChildClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final VipPointTaskAdapter adapter;
    public final VipActivity activity;

    public VipTaskItemChildClickListener(VipPointTaskAdapter vipPointTaskAdapter, VipActivity vipActivity) {
        this.adapter = vipPointTaskAdapter;
        this.activity = vipActivity;
    }

    @Override
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter taskAdapter, View view, int i) {
        VipPointTaskAdapter vipPointTaskAdapter = this.adapter;
        BaseActivity vipActivity = this.activity;
        Intrinsics.checkNotNullParameter(vipPointTaskAdapter, "$this_apply");
        Intrinsics.checkNotNullParameter(vipActivity, "this$0");
        Intrinsics.checkNotNullParameter(taskAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Any other child id falls through with no effect; here isFastClick gets only the view id,
        // not the view and a window as in the message list.
        if (view.getId() == R.id.tv_goto_task && !ClickUtils.isFastClick(view.getId())) {
            // Position i indexes the adapter's backing list getData() directly, so a stale
            // position throws.
            DailyTaskData dailyTaskData = (DailyTaskData) vipPointTaskAdapter.getData().get(i);
            int status = dailyTaskData.getStatus();
            // Status 0 opens the task's target url, status 1 reports the task through the presenter.
            if (status != 0) {
                // Any status other than 0 or 1 does nothing.
                if (status == 1) {
                    VipPresenter vipPresenter = (VipPresenter) vipActivity.getPresenter();
                    // The single task id is wrapped in an int array because FinishTask takes an
                    // array of ids.
                    int[] iArr = {dailyTaskData.getTask_id()};
                    vipPresenter.getClass();
                    Intrinsics.checkNotNullParameter(iArr, "ids");
                    BaseView vipView = (ListBatchView) vipPresenter.getView();
                    // If the presenter has no view, or the view has no life scope, the finish
                    // request is skipped without error.
                    if (vipView != null) {
                        RxLifeScope lifeScope = vipView.getLifeScope();
                        if (lifeScope != null) {
                            lifeScope.launch(new FinishTask(iArr, vipPresenter, null), AdConstants.AD_SCENE, null, new TaskFinishCallback(vipPresenter));
                        }
                    }
                }
            } else {
                String target_url = dailyTaskData.getTarget_url();
                // A null target url is skipped; a non-null one is passed with the activity's
                // context to CommonUtils.parseRouteUrl.
                if (target_url != null) {
                    CommonUtils.parseRouteUrl(vipActivity.getContext(), target_url);
                }
            }
        }
    }
}
