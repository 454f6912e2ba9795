package app.gamedetail.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

import kotlinx.coroutines.Job;
import app.ui.activitystack.Logger2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single button that either cancels or starts the details screen's download, depending on the
 * current task.
 */
public final class DownloadToggleClickListener implements View.OnClickListener {
    public final GameDetailsV3Activity activity;

    public DownloadToggleClickListener(GameDetailsV3Activity gameDetailsV3Activity) {
        this.activity = gameDetailsV3Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        GameDetailsV3Activity this$0 = this.activity;
        int i = GameDetailsV3Activity.defaultFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The field is read again at each step, not held in one local.
        Job downloadTask = this$0.downloadTask;
        // A running, unfinished download is cancelled; otherwise a download is started
        if (downloadTask != null && !downloadTask.isCancelled()) {
            Job downloadTask1 = this$0.downloadTask;
            // Cancelling happens only when the task's isCompleted() check is false; otherwise the
            // branch falls through and a new download is started.
            if (downloadTask1 == null || !downloadTask1.isCompleted()) {
                Logger2.logInfo("cancelDownload");
                Job downloadTask2 = this$0.downloadTask;
                if (downloadTask2 != null) {
                    downloadTask2.cancel(null);
                }
                // The label then offers to resume, and the method returns so no download starts.
                this$0.getBinding().hintText.setText("继续下载");
                return;
            }
        }
        Logger2.logInfo("startDownload");
        this$0.startDownload();
    }
}
