/*
 * Wraps a call to activity.loadCashInfo in a Runnable, so code that accepts a Runnable can trigger
 * the reload later.
 */
package app.ui.listener;

import com.android.youzhuan.activity.MineCollectionActivity;

public class MineCollectionRefreshTask implements Runnable{
    private final MineCollectionActivity activity;

    public MineCollectionRefreshTask(MineCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadCashInfo();
    }

}
