/*
 * A click only calls the password-change activity's loadCaptcha to fetch a new captcha. No
 * password data is read or sent here.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.MineUpPasswordActivity;

/**
 * 修改密码 - 点击时重新加载验证码
 */
public class UpPasswordSubmitListener implements View.OnClickListener {
    public final MineUpPasswordActivity activity;

    public UpPasswordSubmitListener(MineUpPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadCaptcha();
    }
}
