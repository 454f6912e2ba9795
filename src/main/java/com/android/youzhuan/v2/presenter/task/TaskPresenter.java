/*
 * Loads the task page's three blocks (daily tasks, activeness progress and new-user tasks) and
 * collects daily task rewards. Every call goes through request, which delivers the parsed answer
 * on the main thread and keeps its subscription in one shared CompositeDisposable. Answers reach
 * the screen only when the attached view is a TaskFragmentV3. Collecting rewards starts the
 * task-list and activeness reloads only after the reward answer arrives, so those reloads see the
 * collected rewards.
 */
package com.android.youzhuan.v2.presenter.task;

import android.os.Handler;
import android.os.Looper;

import com.android.youzhuan.base.base.BasePresenter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.data.model.ApiResult;
import app.data.model2.DailyTaskListData;
import app.data.model2.NewUserTaskData;
import app.data.model2.TaskRewardData;
import app.data.model2.UserActivenessListData;
import app.net.http.BaseResultParser;
import app.task.fragment.TaskFragmentV3;
import app.task.view.TaskView;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * 任务页: daily tasks (/v2/task/usercenter) and their rewards (/v2/task/daily/reward), the
 * activeness progress and the new-user task block (/v2/task/newuser/index).
 */
public class TaskPresenter extends BasePresenter<TaskView> {

    /**
     * Holds every in-flight request so detachView can cancel them together; clear disposes them
     * but still accepts requests added later.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Target of the observeOn scheduler: posting to the main looper lets the callbacks touch
     * views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TaskPresenter(TaskView view) {
        super(view);
    }

    /**
     * Loads the daily task list.
     */
    public void loadTaskList() {
        // The anonymous TypeToken subclass keeps the full generic type
        // ApiResult<DailyTaskListData> for the parser; a plain class literal would lose the type
        // argument.
        Type type = new TypeToken<ApiResult<DailyTaskListData>>() { }.getType();
        request(RxHttp.get("/v2/task/usercenter").asParser(new BaseResultParser<ApiResult<DailyTaskListData>>(type)),
                result -> {
                    TaskFragmentV3 page = page();
                    // A refused answer or one without data shows nothing, so the list already on
                    // screen stays as it was.
                    if (page != null && result.isOk() && result.getData() != null) {
                        page.showTasks(result.getData().getList());
                    }
                });
    }

    /**
     * Same as loadTaskList; run when the page asks to retry.
     */
    public void loadTasks() {
        loadTaskList();
    }

    /**
     * Collects the rewards of the given finished tasks, then reloads the list.
     */
    public void receiveTasks(int[] taskIds) {
        // A null or empty id array sends no request.
        if (taskIds == null || taskIds.length == 0) {
            return;
        }
        // Joins the ids with commas, e.g. {3, 7, 12} gives "3,7,12"; the length check leaves out
        // the comma before the first id.
        StringBuilder ids = new StringBuilder();
        for (int id : taskIds) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(id);
        }
        Type type = new TypeToken<ApiResult<TaskRewardData>>() { }.getType();
        request(RxHttp.postForm("/v2/task/daily/reward").add("task_ids", ids.toString())
                        .asParser(new BaseResultParser<ApiResult<TaskRewardData>>(type)),
                result -> {
                    TaskFragmentV3 page = page();
                    if (page != null && result.isOk() && result.getData() != null) {
                        page.showTaskSuccessDialog(result.getData());
                    }
                    // These reloads run even when the reward request was refused, so the list and
                    // the activeness always follow the server's current state after a collect
                    // attempt.
                    loadTaskList();
                    loadActivenessInfo();
                });
    }

    /**
     * Loads today's activeness and its award steps.
     */
    public void loadActivenessInfo() {
        Type type = new TypeToken<ApiResult<UserActivenessListData>>() { }.getType();
        request(RxHttp.get("/v2/task/active/index").asParser(new BaseResultParser<ApiResult<UserActivenessListData>>(type)),
                result -> {
                    TaskFragmentV3 page = page();
                    if (page != null && result.isOk() && result.getData() != null) {
                        page.updateTaskInfo(result.getData());
                    }
                });
    }

    /**
     * Same as loadActivenessInfo; run on pull-to-refresh.
     */
    public void loadActivenessData() {
        loadActivenessInfo();
    }

    /**
     * Loads the new-user tasks shown on top of the page.
     */
    public void loadNewUserTask() {
        Type type = new TypeToken<ApiResult<NewUserTaskData>>() { }.getType();
        request(RxHttp.get("/v2/task/newuser/index").asParser(new BaseResultParser<ApiResult<NewUserTaskData>>(type)),
                result -> {
                    TaskFragmentV3 page = page();
                    if (page != null) {
                        // Unlike the other loads, the whole result goes to the fragment whether
                        // refused or not, so the fragment decides what a failed answer shows.
                        page.onTaskDataLoaded(result);
                    }
                });
    }

    /**
     * Returns null when the view has gone or is a TaskView that is not a TaskFragmentV3, and every
     * callback then does nothing.
     */
    private TaskFragmentV3 page() {
        Object view = getView();
        return view instanceof TaskFragmentV3 ? (TaskFragmentV3) view : null;
    }

    /**
     * Shared by all loads. Errors are only printed, so a failed request leaves the screen
     * unchanged and shows no error state.
     */
    private <T> void request(Observable<T> call, Consumer<T> onResult) {
        disposables.add(call.observeOn(Schedulers.from(mainHandler::post))
                .subscribe(onResult, Throwable::printStackTrace));
    }

    @Override
    public void detachView() {
        // Cancels pending requests before the view is dropped, so no callback runs against a
        // detached page.
        disposables.clear();
        super.detachView();
    }
}
