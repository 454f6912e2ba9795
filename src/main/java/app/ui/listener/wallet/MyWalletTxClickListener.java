/*
 * Opens MineTxActivity from the wallet page through its static start helper, passing the wallet
 * activity's context.
 */
package app.ui.listener.wallet;

import android.view.View;

import com.android.youzhuan.activity.MineTxActivity;
import com.android.youzhuan.v2.activity.wallet.MyWalletActivity;

public final class MyWalletTxClickListener implements View.OnClickListener {

    public final MyWalletActivity activity;

    public MyWalletTxClickListener(MyWalletActivity myWalletActivity) {
        this.activity = myWalletActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MineTxActivity.start(this.activity.getContext());
    }
}
