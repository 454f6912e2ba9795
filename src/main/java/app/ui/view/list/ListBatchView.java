/*
 * Declares callbacks for daily tasks, VIP data and a task reward, plus a failure callback, with
 * navigation and Context access re-declared from MvpView.
 */
package app.ui.view.list;

import app.base.mvp.MvpView;
import app.data.model2.TaskRewardData;
import app.data.model2.UserVipData;
import app.data.model2.DailyTaskListData;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

/**
 * ListBatchView - 列表批量操作 View 接口
 */
public interface ListBatchView extends MvpView {
    // Navigation
    @Override
    void startActivity(ActivityRef<?> target, Bundle data);

    void showDailyTasks(DailyTaskListData data);
    void showVipData(UserVipData data);
    void showTaskReward(TaskRewardData data);
    /**
     * Has no parameter, so the view is not told which data failed to load or why.
     */
    void onLoadFailed();

    // Context
    @Override
    Context getContext();
}
