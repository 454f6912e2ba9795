package app.ui.listener;

import com.android.youzhuan.activity.MineTxLogActivity;
import com.android.youzhuan.widgets.SwipeRefreshView;

/**
 * 提现记录刷新监听器
 */
public class MineTxLogRefreshListener implements SwipeRefreshView.OnRefreshListener {
    /**
     * Only holds the activity; no refresh method is overridden here.
     */
    public final MineTxLogActivity activity;

    public MineTxLogRefreshListener(MineTxLogActivity activity) {
        this.activity = activity;
    }

}
