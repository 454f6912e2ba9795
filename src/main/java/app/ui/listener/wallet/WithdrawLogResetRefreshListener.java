package app.ui.listener.wallet;

import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0OO.OooOOO_2;
import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.o000oOoO;

import com.android.cyratra.v2.activity.wallet.WithdrawLogActivity;
import com.android.cyratra.v2.presenter.wallet.WithdrawLogPresenter;

/**
 * Reloads the withdraw log from page "0". The page is a string here, while the wallet list counts
 * from the integer 1.
 */
public final class WithdrawLogResetRefreshListener implements o000oOoO {

    public final WithdrawLogActivity activity;

    public WithdrawLogResetRefreshListener(WithdrawLogActivity withdrawLogActivity) {
        this.activity = withdrawLogActivity;
    }

    @Override // OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.o000oOoO
    public final void OooO00o(OooOOO_2 refreshLayout) {
        // Start again from the first page
        this.activity.page = "0";
        ((WithdrawLogPresenter) this.activity.getPresenter()).loadWithdrawLog(this.activity.page);
    }
}
