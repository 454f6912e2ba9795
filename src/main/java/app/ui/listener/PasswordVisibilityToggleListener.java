/*
 * Toggles whether the new-password field shows its text. It flips the activity's isNewShow flag,
 * swaps the field's transformation method and the eye icon to match, and always finishes by
 * putting the cursor at the end of the field.
 */
package app.ui.listener;

import app.util.OutlineHelper;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.android.youzhuan.activity.MineUpPasswordActivity;
import com.zw.youpai.R;

/**
 * 修改密码 - 新密码可见性切换监听
 */
public class PasswordVisibilityToggleListener implements View.OnClickListener {
    public final MineUpPasswordActivity activity;

    public PasswordVisibilityToggleListener(MineUpPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When isNewShow is true, the text is shown plainly (HideReturns) and the flag is cleared;
        // when it is false, the text is masked and the flag is set. Each click therefore
        // alternates between the two states.
        if (activity.isNewShow) {
            activity.isNewShow = false;
            activity.edt_newpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.iv_newpwd_eye.setBackgroundResource(R.mipmap.login_show_pwd);
        } else {
            activity.isNewShow = true;
            activity.edt_newpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.iv_newpwd_eye.setBackgroundResource(R.mipmap.login_hide_pwd);
        }
        // Runs after either branch, so the cursor ends up after the last character whichever way
        // the field was switched.
        OutlineHelper.moveCursorToEnd(activity.edt_newpassword);
    }
}
