/*
 * Click handler on the user info screen that only dismisses the activity's birthday picker,
 * without closing the screen.
 */
package app.ui.listener.user;

import android.view.View;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;

public final class UserInfoBackClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public UserInfoBackClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getBirthdayPicker().dismiss();
    }

}
