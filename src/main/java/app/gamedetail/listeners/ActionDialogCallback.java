/*
 * Handles the choice made in a SimpleActionDialog. A false result posts a request through
 * PostHelper with the dialog's context, null and 2, and either result then dismisses the dialog.
 */
package app.gamedetail.listeners;

import com.android.youzhuan.v2.dialog.common.SimpleActionDialog;

import app.cyratra.utils.PostHelper;

public final class ActionDialogCallback implements SimpleActionDialog.ActionListener {

    public final SimpleActionDialog dialog;

    public ActionDialogCallback(SimpleActionDialog simpleActionDialog) {
        this.dialog = simpleActionDialog;
    }

    @Override
    public void onResult(boolean z) {
        if (!z) {
            PostHelper.postRequest(this.dialog.getContext(), null, 2);
        }
        // Dismissal runs for both results, after any request has been posted.
        this.dialog.dismiss();
    }
}
