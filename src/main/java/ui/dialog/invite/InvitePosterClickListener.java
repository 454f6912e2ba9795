/*
 * Handles a tap on the poster option of the invite chooser: it records "invite_poster" against the
 * dialog's context, posts a poster share request, then dismisses the chooser.
 */
package ui.dialog.invite;

import app.cyratra.utils.ShareType;

import org.greenrobot.eventbus.EventBus;

import android.view.View;

import app.share.model.ShareEvent;

import com.android.youzhuan.v2.dialog.invite.InviteChooseDialog;
import com.umeng.analytics.MobclickAgent;

public final class InvitePosterClickListener implements View.OnClickListener {
    public final InviteChooseDialog dialog;

    public InvitePosterClickListener(InviteChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MobclickAgent.onEvent(dialog.getContext(), "invite_poster");
        // The event carries only the share type, and this listener does no sharing itself; a
        // ShareEvent subscriber on the default bus acts on it.
        EventBus.getDefault().post(new ShareEvent(ShareType.TYPE_POSTER));
        dialog.dismiss();
    }
}
