/*
 * Opens the gender-choosing dialog fragment over the user info activity and passes it the
 * activity's current gender field as an argument.
 */
package app.ui.listener.user;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;
import com.android.youzhuan.v2.dialog.user.ChooseGendarDialog;

import kotlin.jvm.internal.Intrinsics;

public final class GenderChooseClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public GenderChooseClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        UserInfoActivity userInfoActivity = this.activity;
        Intrinsics.checkNotNullParameter(userInfoActivity, "this$0");
        // Read at click time, so the dialog gets whatever gender the activity holds now, not the
        // value it held when the listener was built.
        int gender = userInfoActivity.gender;
        ChooseGendarDialog chooseGendarDialog = new ChooseGendarDialog();
        Bundle bundle = new Bundle();
        // Stored under the key "gendar" with that spelling, so the dialog has to read the same
        // key.
        bundle.putInt("gendar", gender);
        chooseGendarDialog.setArguments(bundle);
        FragmentManager supportFragmentManager = userInfoActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The tag "ChooseGendarDialog" names the fragment in the support FragmentManager.
        chooseGendarDialog.show(supportFragmentManager, "ChooseGendarDialog");
    }
}
