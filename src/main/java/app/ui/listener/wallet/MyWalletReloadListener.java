package app.ui.listener.wallet;

import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0OO.OooOOO_2;
import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.Oooo0;

import com.android.cyratra.v2.activity.wallet.MyWalletActivity;
import com.android.cyratra.v2.presenter.wallet.MyWalletPresenter;

/**
 * Reloads with the current type and page unchanged. MyWalletRefreshListener resets the page to 1
 * first.
 */
public final class MyWalletReloadListener implements Oooo0 {

    public final MyWalletActivity activity;

    public MyWalletReloadListener(MyWalletActivity myWalletActivity) {
        this.activity = myWalletActivity;
    }

    @Override // OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.Oooo0
    public final void OooO00o(OooOOO_2 refreshLayout) {
        ((MyWalletPresenter) this.activity.getPresenter()).loadRecords(this.activity.type, this.activity.page);
    }
}
