/*
 * Handles the back control on the password-recovery screen by passing the click to the activity's
 * onBackPressed, so it acts like the system back key.
 */
package app.login.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.login.FindPasswordActivity;

public final class FindPasswordBackListener implements View.OnClickListener {
    public final FindPasswordActivity activity;
    public FindPasswordBackListener(FindPasswordActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
