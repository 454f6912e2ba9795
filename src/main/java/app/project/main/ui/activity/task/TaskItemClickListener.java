/*
 * Keeps one sub-task and the page that lists it. A click passes the task's target_url to
 * CommonUtils.parseRouteUrl, with the activity, to open the matching page.
 */
package app.project.main.ui.activity.task;

import android.text.TextUtils;
import android.view.View;

import com.android.youzhuan.v2.activity.task.NewUserTaskActivity;

import app.data.model2.NewUserTask;
import app.sync.util.CommonUtils;

/**
 * "去完成" on a new-user sub-task: opens the page where the task is done.
 */
public final class TaskItemClickListener implements View.OnClickListener {

    public final NewUserTask task;

    public final NewUserTaskActivity activity;

    public TaskItemClickListener(NewUserTask task, NewUserTaskActivity activity) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String target = task.getTarget_url();
        // A task whose status is 1, or one with an empty or null target, ignores the click.
        if (task.getStatus() == 1 || TextUtils.isEmpty(target)) {
            return;
        }
        CommonUtils.parseRouteUrl(activity, target);
    }
}
