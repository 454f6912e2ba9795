/*
 * Passes the login screen's back-button click to the activity's onBackPressed, so it acts like the
 * system back key.
 */
package app.login.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.login.LoginActivity;

public final class LoginBackListener implements View.OnClickListener {
    public final LoginActivity activity;
    public LoginBackListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
