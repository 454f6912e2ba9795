/*
 * Shows a SimpleActionDialog built with code 32. Its action listener, a
 * MarkAllReadConfirmListener, holds this activity. The dialog is shown through the activity's
 * support fragment manager under the tag "SimpleActionDialog".
 */
package app.ui.listener.user;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.android.youzhuan.v2.activity.user.MessageCenterActivity;
import com.android.youzhuan.v2.dialog.common.SimpleActionDialog;

import ui.base.dialog.BaseDialogFragment;

public final class MessageCenterDialogClickListener implements View.OnClickListener {

    public final MessageCenterActivity activity;

    public MessageCenterDialogClickListener(final MessageCenterActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(final View view) {
        BaseDialogFragment dialog = SimpleActionDialog.Companion.newInstance(32);
        ((SimpleActionDialog) dialog).setActionListener(new MarkAllReadConfirmListener(activity));
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        dialog.show(supportFragmentManager, "SimpleActionDialog");
    }

}
