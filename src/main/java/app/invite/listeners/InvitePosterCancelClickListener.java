/*
 * Dialog button listener for the poster screen that ends the activity's loading state when the
 * button is pressed.
 */
package app.invite.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.android.youzhuan.v2.activity.invite.InvitePosterV2Activity;

public final class InvitePosterCancelClickListener implements DialogInterface.OnClickListener {
    public final InvitePosterV2Activity activity;

    public InvitePosterCancelClickListener(InvitePosterV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final InvitePosterV2Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.hideLoading();
    }
}
