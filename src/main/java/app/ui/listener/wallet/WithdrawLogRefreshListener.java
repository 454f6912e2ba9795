/*
 * Loads more of the withdraw log when the list is pulled up. It passes the activity's last charge
 * ID to the presenter as the point to continue from. Despite the name, this is the load-more
 * handler; pull-to-refresh goes through the reset listener.
 */
package app.ui.listener.wallet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.android.youzhuan.v2.activity.wallet.WithdrawLogActivity;
import com.android.youzhuan.v2.presenter.wallet.WithdrawLogPresenter;

public final class WithdrawLogRefreshListener implements OnLoadMoreListener {

    public final WithdrawLogActivity activity;

    public WithdrawLogRefreshListener(WithdrawLogActivity withdrawLogActivity) {
        this.activity = withdrawLogActivity;
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        ((WithdrawLogPresenter) this.activity.getPresenter()).getWithdrawLog(this.activity.lastChgId);
    }
}
