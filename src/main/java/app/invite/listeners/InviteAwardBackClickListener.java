/*
 * Closes the invite award screen when its back control is clicked, by handing the click to the
 * activity's own back handling.
 */
package app.invite.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.activity.invite.InviteAwardActivity;

public final class InviteAwardBackClickListener implements View.OnClickListener {
    public final InviteAwardActivity activity;

    public InviteAwardBackClickListener(InviteAwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final InviteAwardActivity activity = this.activity;
        int offset = InviteAwardActivity.FIRST_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Goes through the same path as the system back key, so any back override in the activity
        // applies here too.
        activity.onBackPressed();
    }
}
