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
import app.ui.mvp.BaseView;
import app.ui.view.list.ListBatchView;

import OooOOOo.OooOOo.OooO00o.OooO0OO;
import kotlin.jvm.internal.Intrinsics;

/**
 * Child-click handler for the VIP points task list. Only the go-to-task button reacts.
 */
public final class VipTaskItemChildClickListener implements OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO0OO.OooO00o {
    public final VipPointTaskAdapter adapter;
    public final VipActivity activity;

    public VipTaskItemChildClickListener(VipPointTaskAdapter vipPointTaskAdapter, VipActivity vipActivity) {
        this.adapter = vipPointTaskAdapter;
        this.activity = vipActivity;
    }

    @Override
    public final void OooO00o(OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO00o taskAdapter, View view, int i) {
        VipPointTaskAdapter vipPointTaskAdapter = this.adapter;
        BaseActivity vipActivity = this.activity;
        Intrinsics.OooO0o0(vipPointTaskAdapter, "$this_apply");
        Intrinsics.OooO0o0(vipActivity, "this$0");
        Intrinsics.OooO0o0(taskAdapter, "adapter");
        Intrinsics.OooO0o0(view, "view");
        // Taps on any other child view are ignored, and so are taps that ClickUtils.isFastClick
        // flags for this id.
        if (view.getId() == R.id.tv_goto_task && !ClickUtils.isFastClick(view.getId())) {
            // Position i indexes the adapter's backing list OooO00o_4 directly, so a stale
            // position throws.
            DailyTaskData dailyTaskData = (DailyTaskData) vipPointTaskAdapter.OooO00o_4.get(i);
            int status = dailyTaskData.getStatus();
            // Status 0 opens the task's target url, status 1 reports the task through the presenter.
            if (status != 0) {
                // Any status other than 0 or 1 does nothing.
                if (status == 1) {
                    VipPresenter vipPresenter = (VipPresenter) vipActivity.getPresenter();
                    // A single task id is reported, wrapped in an array.
                    int[] iArr = {dailyTaskData.getTask_id()};
                    vipPresenter.getClass();
                    Intrinsics.OooO0o0(iArr, "ids");
                    BaseView vipView = (ListBatchView) vipPresenter.getView();
                    // With no presenter view, or no life scope on it, the report is skipped
                    // without notice.
                    if (vipView != null) {
                        OooO0OO lifeScope = vipView.getLifeScope();
                        if (lifeScope != null) {
                            OooO0OO.OooO0O0(lifeScope, new FinishTask(iArr, vipPresenter, null), AdConstants.AD_SCENE, null, new TaskFinishCallback(vipPresenter), 4);
                        }
                    }
                }
            } else {
                String target_url = dailyTaskData.getTarget_url();
                // A null target url means nothing opens.
                if (target_url != null) {
                    CommonUtils.parseRouteUrl(vipActivity.getContext(), target_url);
                }
            }
        }
    }
}
