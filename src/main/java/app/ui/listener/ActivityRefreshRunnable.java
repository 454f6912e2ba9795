/*
 * RxJava completion action that stops the pull-to-refresh animation on the withdraw screen's
 * refresh layout once a stream finishes.
 */
package app.ui.listener;

import io.reactivex.functions.Action;

import com.android.youzhuan.activity.MineTxActivity;

public final class ActivityRefreshRunnable implements Action {
    public final MineTxActivity activity;
    public ActivityRefreshRunnable(MineTxActivity activity) { this.activity = activity; }
    @Override public final void run() { activity.refreshLayout.finishRefresh(); }
}
