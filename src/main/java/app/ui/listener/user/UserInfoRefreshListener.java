/*
 * Handles the confirm tap of the activity's city picker. It calls returnData on the picker first,
 * while it is still showing, and then dismisses it.
 */
package app.ui.listener.user;

import android.view.View;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoRefreshListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public UserInfoRefreshListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        UserInfoActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getCityPicker().returnData();
        this$0.getCityPicker().dismiss();
    }
}
