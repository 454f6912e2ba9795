/*
 * Calls finish on LuckAwardActivity when the bound view is tapped, so the screen closes and is
 * removed from the back stack.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.LuckAwardActivity;

public class LuckAwardBackListener implements View.OnClickListener{

    private final LuckAwardActivity activity;

    public LuckAwardBackListener(LuckAwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();//关闭界面
    }

}
