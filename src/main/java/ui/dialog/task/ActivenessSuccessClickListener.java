/*
 * Dismisses the activeness success dialog on any click of the view it is set on; it keeps only the
 * dialog passed to its constructor.
 */
package ui.dialog.task;

import android.view.View;

import com.android.youzhuan.v2.dialog.task.ActivenessSuccessDialog;

public final class ActivenessSuccessClickListener implements View.OnClickListener {
    public final ActivenessSuccessDialog dialog;

    public ActivenessSuccessClickListener(ActivenessSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
