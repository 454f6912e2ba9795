/*
 * Closes the invite poster screen when its back control is clicked, by passing the click to the
 * activity's back handling.
 */
package app.invite.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.activity.invite.InvitePosterV2Activity;

public final class InvitePosterBackClickListener implements View.OnClickListener {
    public final InvitePosterV2Activity activity;

    public InvitePosterBackClickListener(InvitePosterV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final InvitePosterV2Activity activity = this.activity;
        int offset = InvitePosterV2Activity.START_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Goes through the same handling as the system back key, so any back override in the
        // activity applies here too.
        activity.onBackPressed();
    }
}
