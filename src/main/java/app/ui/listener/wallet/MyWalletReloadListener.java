/*
 * Handles load-more on the wallet list by requesting the activity's current page with its stored
 * filter.
 */
package app.ui.listener.wallet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.android.youzhuan.v2.activity.wallet.MyWalletActivity;
import com.android.youzhuan.v2.presenter.wallet.MyWalletPresenter;

public final class MyWalletReloadListener implements OnLoadMoreListener {

    public final MyWalletActivity activity;

    public MyWalletReloadListener(MyWalletActivity myWalletActivity) {
        this.activity = myWalletActivity;
    }

    /**
     * The page is passed unchanged and nothing here increments it, so it must already hold the
     * number of the page to fetch.
     */
    @Override // com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        ((MyWalletPresenter) this.activity.getPresenter()).mineWalletTask(this.activity.filterType, this.activity.page);
    }
}
