package app.ui.listener.user;

import android.view.View;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;

/**
 * Handles the finish button wired up by PickerLayoutListener: confirms the region picked in the
 * city picker, then closes it.
 */
public final class CityFinishClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public CityFinishClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getCityPicker().returnData();
        activity.getCityPicker().dismiss();
    }

}
