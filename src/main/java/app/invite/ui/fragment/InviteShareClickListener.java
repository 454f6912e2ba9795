/*
 * Share-button handler for an invite fragment. Each click runs three steps in order. First
 * InviteLockChecker.check(), then the activityShareBtnClick analytics event, then a new
 * InviteChooseDialog shown on the owner's parent fragment manager.
 */
package app.invite.ui.fragment;

import ui.base.dialog.BaseDialogFragment;
import ui.base.dialog.DialogView;
import app.ui.binding.LinearGroupBinding;
import app.cyratra.utils.InviteLockChecker;
import app.cyratra.utils.UmengUtil;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.v2.dialog.invite.InviteChooseDialog;

public final class InviteShareClickListener implements View.OnClickListener {
    public final InviteV2Fragment owner;

    public InviteShareClickListener(InviteV2Fragment inviteV2Fragment) {
        this.owner = inviteV2Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The check runs before the event and the dialog, so what it does on a locked state
        // decides whether they are reached.
        InviteLockChecker.check();
        UmengUtil.onEvent(this.owner.getContext(), "activityShareBtnClick");
        BaseDialogFragment<BasePresenter<DialogView>, LinearGroupBinding> dialog = new InviteChooseDialog();
        // The tag InviteChooseDialog is the name the dialog is registered under in that manager.
        FragmentManager parentFragmentManager = this.owner.getParentFragmentManager();
        dialog.show(parentFragmentManager, "InviteChooseDialog");
    }
}
