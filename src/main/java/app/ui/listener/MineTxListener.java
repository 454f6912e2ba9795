/*
 * Pull-to-refresh listener for MineTxActivity: each pull gesture calls loadCashInfo on the
 * activity passed in, ignoring the RefreshLayout argument it receives.
 */
package app.ui.listener;

import androidx.annotation.NonNull;

import com.android.youzhuan.activity.MineTxActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MineTxListener implements OnRefreshListener {
    public final MineTxActivity activity;

    public MineTxListener(MineTxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        MineTxActivity activity = this.activity;
        int intDef = MineTxActivity.DEFAULT_INT;
        activity.loadCashInfo();
    }
}
