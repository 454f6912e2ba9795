package app.core.main.ui.view.user;

import app.data.model2.DailyTaskListData;
import app.data.model2.TaskRewardData;
import app.data.model2.UserVipData;

/**
 * The member (VIP) page as its presenter sees it.
 */
public interface VipView {

    /** The pull-to-refresh has finished. */
    void onRefreshFinished();

    /** The page's data is to be loaded again. */
    void onReloadData();

    /** A task reward was received (data null when the reply had none). */
    void showRewardToast(TaskRewardData data);

    void showVipInfo(UserVipData infoData);

    void showTaskList(DailyTaskListData data);
}
