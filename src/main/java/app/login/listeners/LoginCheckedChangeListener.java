/*
 * Calls the login activity's updateLoginButtonState whenever the bound compound button changes
 * state; the new checked value itself is not used.
 */
package app.login.listeners;

import android.widget.CompoundButton;

import com.android.youzhuan.v2.activity.login.LoginActivity;

public final class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final LoginActivity activity;

    public LoginCheckedChangeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.updateLoginButtonState();
    }
}
