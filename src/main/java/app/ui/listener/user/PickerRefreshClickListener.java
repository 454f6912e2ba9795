/*
 * Confirm button for the birthday picker. returnData runs first, so the wheels' date reaches the
 * picker's time-select callback before the picker is dismissed.
 */
package app.ui.listener.user;

import android.view.View;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;

public final class PickerRefreshClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public PickerRefreshClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getBirthdayPicker().returnData();
        activity.getBirthdayPicker().dismiss();
    }

}
