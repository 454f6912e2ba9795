package app.ui.listener.wallet;

import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0OO.OooOOO_2;
import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.Oooo0;

import com.android.cyratra.v2.activity.wallet.WithdrawLogActivity;
import com.android.cyratra.v2.presenter.wallet.WithdrawLogPresenter;

/**
 * Loads the current page without resetting it. The reset listener sets the page to "0" first.
 */
public final class WithdrawLogRefreshListener implements Oooo0 {

    public final WithdrawLogActivity activity;

    public WithdrawLogRefreshListener(WithdrawLogActivity withdrawLogActivity) {
        this.activity = withdrawLogActivity;
    }

    @Override // OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.Oooo0
    public final void OooO00o(OooOOO_2 refreshLayout) {
        ((WithdrawLogPresenter) this.activity.getPresenter()).loadWithdrawLog(this.activity.page);
    }
}
