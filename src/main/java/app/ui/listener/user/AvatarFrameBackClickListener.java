/*
 * Routes a tap on the avatar frame screen's back control to the activity's back handling, matching
 * the system back key.
 */
package app.ui.listener.user;

import android.view.View;

import com.android.youzhuan.v2.activity.user.AvatarFrameActivity;

public final class AvatarFrameBackClickListener implements View.OnClickListener {

    public final AvatarFrameActivity activity;

    public AvatarFrameBackClickListener(final AvatarFrameActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(final View view) {
        activity.onBackPressed();
    }

}
