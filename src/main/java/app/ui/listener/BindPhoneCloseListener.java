/*
 * Closes the phone bind or update screen: a click finishes the BindPhoneActivity held since
 * construction.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.BindPhoneActivity;

/**
 * 绑定/更新手机号 - 关闭按钮点击监听
 */
public class BindPhoneCloseListener implements View.OnClickListener {
    public final BindPhoneActivity activity;

    public BindPhoneCloseListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
