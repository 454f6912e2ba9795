/*
 * Closes the award-detail dialog on any click of the view it is attached to; the listener keeps
 * only the dialog reference passed to its constructor.
 */
package ui.dialog.invite;

import android.view.View;

import com.android.youzhuan.v2.dialog.invite.InviteAwardDetailDialog;

public final class InviteAwardDetailClickListener implements View.OnClickListener {
    public final InviteAwardDetailDialog dialog;

    public InviteAwardDetailClickListener(InviteAwardDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
