/*
 * Handles pull-to-refresh on the wallet list by asking the presenter for the first page again with
 * the filter currently stored on the activity.
 */
package app.ui.listener.wallet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.android.youzhuan.v2.activity.wallet.MyWalletActivity;
import com.android.youzhuan.v2.presenter.wallet.MyWalletPresenter;

public final class MyWalletRefreshListener implements OnRefreshListener {

    public final MyWalletActivity activity;

    public MyWalletRefreshListener(MyWalletActivity myWalletActivity) {
        this.activity = myWalletActivity;
    }

    /**
     * The refresh layout argument is unused, and the activity's presenter must be a
     * MyWalletPresenter for the cast to succeed.
     */
    @Override // com.scwang.smartrefresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Start again from the first page
        this.activity.page = 1;
        ((MyWalletPresenter) this.activity.getPresenter()).mineWalletTask(this.activity.filterType, this.activity.page);
    }
}
