/*
 * Opens the password-recovery screen from the login screen. It builds an intent with
 * CommonUtils.intentFor, using the Kotlin class that Reflection gives for FindPasswordActivity,
 * and starts it from the activity's context.
 */
package app.login.listeners;

import app.sync.util.CommonUtils;

import android.content.Context;
import android.view.View;

import com.android.youzhuan.v2.activity.login.FindPasswordActivity;
import com.android.youzhuan.v2.activity.login.LoginActivity;

import kotlin.jvm.internal.Reflection;

public final class LoginForgotPasswordListener implements View.OnClickListener {
    public final LoginActivity activity;
    public LoginForgotPasswordListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        Context context = activity.getContext();
        context.startActivity(CommonUtils.intentFor(Reflection.getOrCreateKotlinClass(FindPasswordActivity.class)));
    }
}
