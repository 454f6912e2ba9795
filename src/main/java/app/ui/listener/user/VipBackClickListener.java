/*
 * Back button on the VIP screen that routes the tap through the activity's onBackPressed, the same
 * path as the system back key.
 */
package app.ui.listener.user;

import android.view.View;

import com.android.youzhuan.v2.activity.user.VipActivity;

public final class VipBackClickListener implements View.OnClickListener {
    public final VipActivity activity;

    public VipBackClickListener(VipActivity vipActivity) {
        activity = vipActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

}
