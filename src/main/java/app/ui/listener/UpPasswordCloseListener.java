/*
 * Finishes the password-change screen when its back button is clicked, returning to the previous
 * screen.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.MineUpPasswordActivity;

/**
 * 修改密码 - 返回按钮点击监听
 */
public class UpPasswordCloseListener implements View.OnClickListener {
    public final MineUpPasswordActivity activity;

    public UpPasswordCloseListener(MineUpPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
