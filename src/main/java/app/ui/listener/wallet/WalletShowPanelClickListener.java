/*
 * Shows the wallet's second row by making it visible; the filter-all listener hides it again after
 * a choice.
 */
package app.ui.listener.wallet;

import android.view.View;

import com.android.youzhuan.v2.activity.wallet.MyWalletActivity;

import app.ui.binding.ListDetailBinding;

public final class WalletShowPanelClickListener implements View.OnClickListener {

    public final MyWalletActivity activity;

    public WalletShowPanelClickListener(MyWalletActivity myWalletActivity) {
        this.activity = myWalletActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((ListDetailBinding) this.activity.getBinding()).rowTwo.setVisibility(View.VISIBLE);
    }
}
