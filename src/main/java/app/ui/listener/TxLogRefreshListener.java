/*
 * Pull-to-refresh handler for the withdraw log that waits one second, resets the paging cursor to
 * "0", reloads the log and hides the refresh spinner.
 */
package app.ui.listener;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.youzhuan.activity.MineTxLogActivity;

public class TxLogRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final MineTxLogActivity activity;

  public TxLogRefreshListener(MineTxLogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    // The Handler binds to the calling thread's looper, so the delayed reload runs on the thread
    // that delivered onRefresh.
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        activity.lastChgId = "0";
        activity.loadTxLog();
        activity.srv_txlog.setRefreshing(false);
      }
    }, 1000 );
  }
}
