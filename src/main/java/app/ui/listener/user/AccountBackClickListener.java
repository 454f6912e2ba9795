/*
 * Routes a tap on the account security screen's back control to the activity's own back handling,
 * so it behaves like the system back key.
 */
package app.ui.listener.user;

import android.view.View;

import com.android.youzhuan.v2.activity.user.AccountSecurityActivity;

public final class AccountBackClickListener implements View.OnClickListener {

    public final AccountSecurityActivity activity;

    public AccountBackClickListener(final AccountSecurityActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(final View view) {
        activity.onBackPressed();
    }

}
