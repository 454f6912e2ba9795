/*
 * Click handler for an invite fragment. Each click logs inviteRankClick, then starts the rank
 * activity through the owner's context.
 */
package app.invite.ui.fragment;

import app.cyratra.utils.UmengUtil;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.youzhuan.activity.InviteRankActivity;

public final class InviteRankClickListener implements View.OnClickListener {
    public final InviteV2Fragment owner;

    public InviteRankClickListener(InviteV2Fragment inviteV2Fragment) {
        this.owner = inviteV2Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UmengUtil.onEvent(this.owner.getContext(), "inviteRankClick");
        Context context = this.owner.getContext();
        // The context read here both builds the explicit intent and launches it.
        context.startActivity(new Intent(context, InviteRankActivity.class));
    }
}
