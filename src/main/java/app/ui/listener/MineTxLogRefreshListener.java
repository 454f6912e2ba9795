package app.ui.listener;

import com.android.youzhuan.activity.MineTxLogActivity;
import com.android.youzhuan.widgets.SwipeRefreshView;

/**
 * 提现记录刷新监听器
 */
public class MineTxLogRefreshListener implements SwipeRefreshView.OnRefreshListener {
    public final MineTxLogActivity activity;

    public MineTxLogRefreshListener(MineTxLogActivity activity) {
        this.activity = activity;
    }

    /** Loads the records after the last one shown when the server said there are more. */
    @Override
    public void onLoad() {
        if (activity.isMore == 1 && !activity.logList.isEmpty()) {
            new TxLogLoadMoreTask(this).run();
        } else {
            activity.srv_txlog.setLoading(false);
        }
    }

}
