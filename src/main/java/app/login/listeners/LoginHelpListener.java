/*
 * Handles the login help control by calling PostHelper.postRequest with the activity's context, a
 * null second argument and the value 2.
 */
package app.login.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.login.LoginActivity;

import app.cyratra.utils.PostHelper;

public final class LoginHelpListener implements View.OnClickListener {
    public final LoginActivity activity;
    public LoginHelpListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        PostHelper.postRequest(activity.getContext(), null, 2);
    }
}
