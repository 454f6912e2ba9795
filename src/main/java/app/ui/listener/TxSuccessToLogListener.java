/*
 * Opens the withdrawal-log screen from the withdrawal-success screen with an explicit intent. The
 * success screen is not finished, so pressing back returns to it.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.android.youzhuan.activity.MineTxLogActivity;
import com.android.youzhuan.activity.MineTxSuccessActivity;

/**
 * 提现成功页 - 查看记录按钮点击监听
 */
public class TxSuccessToLogListener implements View.OnClickListener {
    public final MineTxSuccessActivity activity;

    public TxSuccessToLogListener(MineTxSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, MineTxLogActivity.class);
        activity.startActivity(intent);
    }
}
