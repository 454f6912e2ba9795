/*
 * Back button on the ID card screen that delegates to the activity's onBackPressed, the same path
 * as the system back key.
 */
package app.ui.listener.user;

import android.view.View;

import com.android.youzhuan.v2.activity.user.VerifyIdCardActivity;

public final class IdCardBackClickListener implements View.OnClickListener {
    public final VerifyIdCardActivity activity;

    public IdCardBackClickListener(VerifyIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

}
