/*
 * Close button on the city picker layout; it dismisses the activity's city picker without calling
 * returnData.
 */
package app.ui.listener.user;

import android.view.View;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;

public final class PickerCloseClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public PickerCloseClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getCityPicker().dismiss();
    }

}
