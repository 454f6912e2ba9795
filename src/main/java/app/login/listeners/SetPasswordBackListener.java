/*
 * Treats a click on its view as a back press by calling the set-password activity's onBackPressed;
 * the clicked view is ignored.
 */
package app.login.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.login.SetPasswordActivity;

public final class SetPasswordBackListener implements View.OnClickListener {

    public final SetPasswordActivity activity;

    public SetPasswordBackListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
