/*
 * Sends a click on the withdraw log screen's back control to the activity's onBackPressed,
 * matching the system back button.
 */
package app.ui.listener.wallet;

import android.view.View;

import com.android.youzhuan.v2.activity.wallet.WithdrawLogActivity;

public final class WithdrawLogBackClickListener implements View.OnClickListener {

    public final WithdrawLogActivity activity;

    public WithdrawLogBackClickListener(WithdrawLogActivity withdrawLogActivity) {
        this.activity = withdrawLogActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
