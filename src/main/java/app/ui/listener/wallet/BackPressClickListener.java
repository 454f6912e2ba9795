/*
 * Sends a click on the wallet screen's back control to the activity's onBackPressed, so it acts
 * like the system back button.
 */
package app.ui.listener.wallet;

import android.view.View;

import com.android.youzhuan.v2.activity.wallet.MyWalletActivity;

public final class BackPressClickListener implements View.OnClickListener {

    public final MyWalletActivity activity;

    public BackPressClickListener(MyWalletActivity myWalletActivity) {
        this.activity = myWalletActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
