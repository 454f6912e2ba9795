/*
 * Toggles whether the old-password field shows its text, flipping isOldShow and swapping the eye
 * icon to match.
 */
package app.ui.listener;

import app.util.StringUtils;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.android.youzhuan.activity.MineUpPasswordActivity;
import com.zw.youpai.R;

/**
 * 密码可见性切换监听器
 */
public class PasswordVisibilityListener implements View.OnClickListener {
    public final MineUpPasswordActivity activity;

    public PasswordVisibilityListener(MineUpPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // After a click, isOldShow is false while the old password shows as plain text and true
        // while it is masked, so a true value on entry unmasks the field.
        if (activity.isOldShow) {
            activity.isOldShow = false;
            activity.edt_oldpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.iv_oldpwd_eye.setBackgroundResource(R.mipmap.login_show_pwd);
        } else {
            activity.isOldShow = true;
            activity.edt_oldpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.iv_oldpwd_eye.setBackgroundResource(R.mipmap.login_hide_pwd);
        }
        // Puts the cursor back at the end after the transformation method is swapped.
        StringUtils.moveCursorToEnd(activity.edt_oldpassword);
    }
}
