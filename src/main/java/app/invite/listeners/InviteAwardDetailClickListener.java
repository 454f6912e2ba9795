/*
 * Handles a click on the invite award detail control. It records an analytics event, then opens
 * the award detail dialog over the activity through its fragment manager.
 */
package app.invite.listeners;

import app.ui.binding.RefreshListBinding2;
import app.cyratra.utils.UmengUtil;


import ui.base.dialog.BaseView;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.v2.activity.invite.InviteAwardActivity;
import com.android.youzhuan.v2.dialog.invite.InviteAwardDetailDialog;

public final class InviteAwardDetailClickListener implements View.OnClickListener {
    public final InviteAwardActivity activity;

    public InviteAwardDetailClickListener(InviteAwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final InviteAwardActivity activity = this.activity;
        int offset = InviteAwardActivity.FIRST_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The event is logged before the dialog is built, so the click is counted even if showing
        // the dialog fails.
        UmengUtil.onEvent(activity.getContext(), "inviteAwardDetailClick");
        // A new dialog instance is built on every click.
        InviteAwardDetailDialog detailDialog = new InviteAwardDetailDialog();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The fixed tag lets the fragment manager find this dialog again by name.
        detailDialog.show(supportFragmentManager, "InviteAwardDetailDialog");
    }
}
