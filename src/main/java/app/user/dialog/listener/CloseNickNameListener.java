/*
 * Closes the ChangeNickNameDialog it was built with on a click of whatever view it is attached to,
 * ignoring which view that is.
 */
package app.user.dialog.listener;

import android.view.View;

import com.android.youzhuan.v2.dialog.user.ChangeNickNameDialog;

public final class CloseNickNameListener implements View.OnClickListener {
    public final ChangeNickNameDialog dialog;

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }

    public CloseNickNameListener(final ChangeNickNameDialog dialog) {
        this.dialog = dialog;
    }
}
