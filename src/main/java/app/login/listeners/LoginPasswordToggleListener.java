/*
 * Toggles whether the login password field shows its text, keeping the eye icon in step. The
 * activity's loginInProgress field serves as the visibility flag here: true after a click means
 * the password is shown in plain text, false means it is masked.
 */
package app.login.listeners;

import app.util.StringUtils;
import app.ui.binding.FormBinding2;

import android.view.View;

import com.android.youzhuan.v2.activity.login.LoginActivity;
import com.zw.youpai.R;

public final class LoginPasswordToggleListener implements View.OnClickListener {

    public final LoginActivity activity;

    public final FormBinding2 formHolder;

    public LoginPasswordToggleListener(LoginActivity activity, FormBinding2 formHolder) {
        this.activity = activity;
        this.formHolder = formHolder;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity host = this.activity;
        FormBinding2 holder = this.formHolder;
        if (host.loginInProgress) {
            host.loginInProgress = false;
            holder.rowTwo.passwordEdit.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
            holder.rowTwo.ivPwdEye.setBackgroundResource(R.mipmap.login_hide_pwd);
        } else {
            host.loginInProgress = true;
            holder.rowTwo.passwordEdit.setTransformationMethod(android.text.method.HideReturnsTransformationMethod.getInstance());
            holder.rowTwo.ivPwdEye.setBackgroundResource(R.mipmap.login_show_pwd);
        }
        // Moves the cursor to the end after the display change, so typing continues after the
        // existing characters.
        StringUtils.moveCursorToEnd(holder.rowTwo.passwordEdit);
    }
}
