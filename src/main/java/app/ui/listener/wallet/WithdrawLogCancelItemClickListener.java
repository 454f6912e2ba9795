/*
 * Handles taps on child views of withdraw log items. For the cancel button, it launches a
 * coroutine in the presenter's view lifecycle scope that cancels that record by its charge ID, and
 * failures go to the shared default error handler. The activity's last charge ID is cleared first,
 * so the log loaded afterward starts fresh.
 */
package app.ui.listener.wallet;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rxjava.rxlife.RxLifeScope;

import ui.base.dialog.DialogView;
import app.ui.activitystack.ClickUtils;
import app.data.model.ChargeRecord;
import app.net.DefaultErrorHandler;
import app.presenter.wallet.withdraw.CancelWithdrawCoroutine;
import app.wallet.adapter.WalletTxLogAdapter;

import android.view.View;

import com.android.youzhuan.v2.activity.wallet.WithdrawLogActivity;
import com.android.youzhuan.v2.presenter.wallet.WithdrawLogPresenter;
import com.zw.youpai.R;

public final class WithdrawLogCancelItemClickListener implements OnItemChildClickListener {

    public final WalletTxLogAdapter adapterListener;
    public final WithdrawLogActivity activity;

    public WithdrawLogCancelItemClickListener(WalletTxLogAdapter walletTxLogAdapter, WithdrawLogActivity withdrawLogActivity) {
        this.adapterListener = walletTxLogAdapter;
        this.activity = withdrawLogActivity;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter listAdapter, View view, int i) {
        // The record is looked up before the view id is checked, so every child click reads
        // position i from the adapter's data, even when nothing else happens.
        ChargeRecord record = (ChargeRecord) this.adapterListener.getData().get(i);
        // Only the cancel button starts a cancellation, and repeated fast taps are ignored
        if (view.getId() == R.id.tv_tx_cancel && !ClickUtils.isFastClick(view)) {
            WithdrawLogPresenter presenter = (WithdrawLogPresenter) this.activity.getPresenter();
            String chgID = record.getChgID();
            // If the presenter has no view, or the view has no lifecycle scope, the tap is dropped
            // and lastChgId stays unchanged.
            DialogView baseView = presenter.getView();
            if (baseView != null) {
                RxLifeScope lifeScope = baseView.getLifeScope();
                if (lifeScope != null) {
                    // the refreshed log replaces the list instead of being added to it
                    this.activity.lastChgId = "";
                    // The coroutine receives the chosen charge ID and the presenter, and nulls are
                    // passed for the last two launch parameters.
                    lifeScope.launch(new CancelWithdrawCoroutine(chgID, presenter, null), DefaultErrorHandler.INSTANCE,
                            null, null);
                }
            }
        }
    }
}
