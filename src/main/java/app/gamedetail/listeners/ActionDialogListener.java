/*
 * Handles the result of a confirm dialog on the game detail screen. A false result logs a
 * "nothing" user event for the current game and starts the trial, and either result then dismisses
 * the dialog.
 */
package app.gamedetail.listeners;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.dialog.common.SimpleActionDialog;
import com.android.youzhuan.v2.presenter.gamedetail.GameDetailPresenter;

public final class ActionDialogListener implements SimpleActionDialog.ActionListener {

    public final GameDetailsV3Activity activity;
    public final SimpleActionDialog dialog;

    public ActionDialogListener(GameDetailsV3Activity activity, SimpleActionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(boolean confirm) {
        if (!confirm) {
            ((GameDetailPresenter) activity.getPresenter()).reportUserLog(activity.gameId, "nothing");
            activity.startTrial();
        }
        // This runs for both results, so the dialog closes whether or not a trial was started.
        dialog.dismiss();
    }
}
