/*
 * Closes the ChooseGendarDialog it was built with on a click of whatever view it is attached to,
 * ignoring which view that is.
 */
package app.user.dialog.listener;

import android.view.View;

import com.android.youzhuan.v2.dialog.user.ChooseGendarDialog;

public final class CloseGenderDialogListener implements View.OnClickListener {
    public final ChooseGendarDialog dialog;

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }

    public CloseGenderDialogListener(final ChooseGendarDialog dialog) {
        this.dialog = dialog;
    }
}
