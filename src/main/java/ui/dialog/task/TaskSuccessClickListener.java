/*
 * Dismisses the task success dialog on any click of the view it is attached to, holding only the
 * dialog given at construction.
 */
package ui.dialog.task;

import android.view.View;

import com.android.youzhuan.v2.dialog.task.TaskSuccessDialog;

public final class TaskSuccessClickListener implements View.OnClickListener {
    public final TaskSuccessDialog dialog;

    public TaskSuccessClickListener(TaskSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
