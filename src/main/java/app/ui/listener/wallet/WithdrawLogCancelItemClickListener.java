package app.ui.listener.wallet;

import OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO0OO.OooO00o;
import OooOOOo.OooOOo.OooO00o.OooO0OO;

import app.activity.base.BaseView;
import app.ui.activitystack.ClickUtils;
import app.data.model.ChargeRecord;
import app.net.DefaultErrorHandler;
import app.ui.presenter.wallet.CancelWithdrawTask;
import app.wallet.adapter.WalletTxLogAdapter;

import android.view.View;

import com.android.cyratra.v2.activity.wallet.WithdrawLogActivity;
import com.android.cyratra.v2.presenter.wallet.WithdrawLogPresenter;
import com.zw.youpai.R;

public final class WithdrawLogCancelItemClickListener implements OooO00o {

    public final WalletTxLogAdapter adapterListener;
    public final WithdrawLogActivity activity;

    public WithdrawLogCancelItemClickListener(WalletTxLogAdapter walletTxLogAdapter, WithdrawLogActivity withdrawLogActivity) {
        this.adapterListener = walletTxLogAdapter;
        this.activity = withdrawLogActivity;
    }

    @Override // OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO0OO.OooO00o
    public final void OooO00o(OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO00o listAdapter, View view, int i) {
        // The record is read before the view ID is checked, so a bad position throws even for taps
        // on other child views.
        ChargeRecord record = (ChargeRecord) this.adapterListener.OooO00o_4.get(i);
        // Only the cancel button starts a cancellation, and repeated fast taps are ignored
        if (view.getId() == R.id.tv_tx_cancel && !ClickUtils.isFastDoubleClick(view)) {
            WithdrawLogPresenter presenter = (WithdrawLogPresenter) this.activity.getPresenter();
            String chgID = record.getChgID();
            BaseView baseView = presenter.getView();
            // If the presenter has no view, or the view has no lifecycle scope, the tap is dropped
            // and no cancellation starts.
            if (baseView != null) {
                OooO0OO lifeScope = baseView.getLifeScope();
                if (lifeScope != null) {
                    // The cancel task runs in the view's lifecycle scope, together with
                    // DefaultErrorHandler, the chgID of the tapped record and the presenter.
                    OooO0OO.OooO0O0(lifeScope, new CancelWithdrawTask(chgID, presenter, null), DefaultErrorHandler.INSTANCE,
                            null, null, 12);
                }
            }
        }
    }
}
