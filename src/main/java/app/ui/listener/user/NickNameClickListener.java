/*
 * Opens the change-nickname dialog fragment over the user info activity when clicked; unlike the
 * gender handler, no current value is passed, only an empty argument Bundle.
 */
package app.ui.listener.user;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;
import com.android.youzhuan.v2.dialog.user.ChangeNickNameDialog;

import kotlin.jvm.internal.Intrinsics;

public final class NickNameClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public NickNameClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity userInfoActivity = this.activity;
        Intrinsics.checkNotNullParameter(userInfoActivity, "this$0");
        ChangeNickNameDialog changeNickNameDialog = new ChangeNickNameDialog();
        // An empty Bundle is still attached, so getArguments on the dialog returns a Bundle rather
        // than null.
        changeNickNameDialog.setArguments(new Bundle());
        FragmentManager supportFragmentManager = userInfoActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Each click builds and shows a new instance under the same tag.
        changeNickNameDialog.show(supportFragmentManager, "ChangeNickNameDialog");
    }
}
