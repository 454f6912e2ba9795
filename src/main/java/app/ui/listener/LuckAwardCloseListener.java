/*
 * Ends LuckAwardActivity by calling finish when its bound view is tapped; it keeps no other state.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.LuckAwardActivity;

public class LuckAwardCloseListener implements View.OnClickListener{

    private final LuckAwardActivity activity;

    public LuckAwardCloseListener(LuckAwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();//关闭界面
    }

}
