/*
 * Click handler for an invite fragment. On each click it logs the analytics event inviteAwardClick
 * with the owner's context. It then starts the award screen using an intent that
 * CommonUtils.createIntent builds from the activity's Kotlin class.
 */
package app.invite.ui.fragment;

import app.cyratra.utils.UmengUtil;

import app.sync.util.CommonUtils;

import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.view.View;

import com.android.youzhuan.v2.activity.invite.InviteAwardActivity;

public final class InviteAwardClickListener implements View.OnClickListener {
    public final InviteV2Fragment owner;

    public InviteAwardClickListener(InviteV2Fragment inviteV2Fragment) {
        this.owner = inviteV2Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UmengUtil.onEvent(this.owner.getContext(), "inviteAwardClick");
        Context context = this.owner.getContext();
        // Unlike the rank listener, the intent is built from the class alone, without the context,
        // and only startActivity uses the context.
        context.startActivity(CommonUtils.createIntent(Reflection.getOrCreateKotlinClass(InviteAwardActivity.class)));
    }
}
