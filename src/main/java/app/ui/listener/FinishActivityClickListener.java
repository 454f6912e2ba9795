/*
 * Closes the MineTxSuccessActivity passed to the constructor whenever the view this listener is
 * attached to is clicked.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.MineTxSuccessActivity;

/**
 * 完成Activity的点击监听器
 */
public class FinishActivityClickListener implements View.OnClickListener {
    public final MineTxSuccessActivity activity;

    public FinishActivityClickListener(MineTxSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
