package app.ui.listener.wallet;

import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0OO.OooOOO_2;
import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.o000oOoO;

import com.android.cyratra.v2.activity.wallet.MyWalletActivity;
import com.android.cyratra.v2.presenter.wallet.MyWalletPresenter;

/**
 * Keeps the current filter type and only resets the page to 1, so records reload under the same
 * filter.
 */
public final class MyWalletRefreshListener implements o000oOoO {

    public final MyWalletActivity activity;

    public MyWalletRefreshListener(MyWalletActivity myWalletActivity) {
        this.activity = myWalletActivity;
    }

    @Override // OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.o000oOoO
    public final void OooO00o(OooOOO_2 refreshLayout) {
        // Start again from the first page
        this.activity.page = 1;
        ((MyWalletPresenter) this.activity.getPresenter()).loadRecords(this.activity.type, this.activity.page);
    }
}
