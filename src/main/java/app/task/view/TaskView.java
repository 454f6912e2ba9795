package app.task.view;

import app.data.model.ApiResult;
import app.data.model2.DailyTaskData;
import app.data.model2.NewUserTaskData;
import app.data.model2.TaskRewardData;
import app.data.model2.UserActivenessListData;

import com.rxjava.rxlife.RxLifeScope;

import java.util.List;

/**
 * The task page as its presenter sees it.
 */
public interface TaskView {

    /** The scope the page's requests run in; null once the page is gone. */
    RxLifeScope getLifeScope();

    /** The activeness award of the given slot was received: the gold it paid is shown. */
    void showActivenessSuccessDialog(int activeness, int index);

    /** The user's avatar and frame on top of the page. */
    void loadAvatars();

    /** The new-user block: shown with its countdown while a group is left, else hidden. */
    void onTaskDataLoaded(ApiResult<NewUserTaskData> apiResult);

    /** The daily tasks. */
    void showTasks(List<DailyTaskData> tasks);

    /** Loads the daily tasks again. */
    void refreshTaskList();

    /** The rewards of the tasks just received. */
    void showTaskSuccessDialog(TaskRewardData taskResult);

    /** Points, today's activeness and its tiers. */
    void updateTaskInfo(UserActivenessListData activenessListData);
}
