/*
 * Click listener that closes the new-user task page through the activity's onBackPressed.
 */
package app.task.listener;

import android.view.View;

import com.android.youzhuan.v2.activity.task.NewUserTaskActivity;

public final class NewUserBackListener implements View.OnClickListener {
    /**
     * Page whose back handling each click triggers.
     */
    public final NewUserTaskActivity activity;

    @Override
    public final void onClick(View it) {
        NewUserTaskActivity newUserTaskActivity = activity;
        newUserTaskActivity.onBackPressed();
    }

    public NewUserBackListener(NewUserTaskActivity activity) {
        this.activity = activity;
    }
}
