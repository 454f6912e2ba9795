/*
 * Receives progress and completion from a first-packet download that GameClickListener starts.
 * Progress values are posted to the holder's mask view so they are applied on its UI thread. On
 * finish, the mask is pushed past full and redrawn, and the game click is reported with the
 * first-launch flag set.
 */
package game.list.holder;

import android.animation.ValueAnimator;
import android.os.Looper;

import gamesdk.common.text.log.LogHelper;
import cmgame.sdk.ads.nativead.StatsReporter;
import app.stats.GameUtils;

import com.cmcm.cmgame.common.view.MaskLoadingView;
import com.cmcm.cmgame.report.PlayReporter;
import com.cmcm.cmgame.utils.FirstPacketManager;

public class GameLoadCallback implements FirstPacketManager.OnLoadFinishCallback {
    public final GameViewHolder holder;

    public GameLoadCallback(GameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProgress(final int progress) {
        LogHelper.logWithValue("onProgress: ", progress, "GameHolder");
        // Posting through the view runs setProgress on the view's UI thread, whatever thread the
        // download reports from.
        holder.maskView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        holder.maskView.setProgress(progress);
                    }
                });
    }

    @Override
    public void finish(boolean success) {
        MaskLoadingView view = holder.maskView;
        ValueAnimator animator = view.progressAnimator;
        // A running progress animator is left to finish on its own. Otherwise progress is set to
        // 101, which does not match GameClickListener's check for exactly 100.
        if (animator == null || !animator.isRunning()) {
            view.currentProgress = 101;
            // invalidate may only be called on the main thread; other threads use postInvalidate.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                view.invalidate();
            } else {
                view.postInvalidate();
            }
        }

        // The success flag is not consulted; the click is reported with the first-launch flag true
        // either way.
        StatsReporter.getInstance().setFirstLaunchFlag(true);
        PlayReporter.SourceInfo reporterInfo = new PlayReporter.SourceInfo("hp_list",
                holder.themeName, "v4", holder.position, holder.subPosition);
        GameUtils.reportGameClick(holder.gameInfo, reporterInfo);
    }
}
