/*
 * When a tip dialog is dismissed, reports an "exception" user log for the current game through the
 * presenter and then starts the trial.
 */
package app.gamedetail.listeners;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.dialog.common.SimpleTipDialog;
import com.android.youzhuan.v2.presenter.gamedetail.GameDetailPresenter;

public final class TipDismissListener implements SimpleTipDialog.DismissListener {

    public final GameDetailsV3Activity activity;

    public TipDismissListener(GameDetailsV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        ((GameDetailPresenter) activity.getPresenter()).reportUserLog(activity.gameId, "exception");
        // This follows the log call, so the event is reported before the trial begins.
        activity.startTrial();
    }
}
