/*
 * Handles pull-to-refresh on the withdraw log by clearing the activity's last charge ID and
 * requesting the log from the start.
 */
package app.ui.listener.wallet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.android.youzhuan.v2.activity.wallet.WithdrawLogActivity;
import com.android.youzhuan.v2.presenter.wallet.WithdrawLogPresenter;

public final class WithdrawLogResetRefreshListener implements OnRefreshListener {

    public final WithdrawLogActivity activity;

    public WithdrawLogResetRefreshListener(WithdrawLogActivity withdrawLogActivity) {
        this.activity = withdrawLogActivity;
    }

    /**
     * The ID is cleared on the activity itself, not just in this call, so the next load-more
     * continues from the fresh list instead of the old position.
     */
    @Override // com.scwang.smartrefresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Start again from the first page
        this.activity.lastChgId = "";
        ((WithdrawLogPresenter) this.activity.getPresenter()).getWithdrawLog(this.activity.lastChgId);
    }
}
