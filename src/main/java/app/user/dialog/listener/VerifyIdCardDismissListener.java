/*
 * Closes the VerifyIdCardWarningDialog it holds on a click. Unlike ConfirmClickListener, it never
 * calls the dialog's confirmListener.
 */
package app.user.dialog.listener;

import android.view.View;

import com.android.youzhuan.v2.dialog.user.VerifyIdCardWarningDialog;

public final class VerifyIdCardDismissListener implements View.OnClickListener {
    public final VerifyIdCardWarningDialog dialog;

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }

    public VerifyIdCardDismissListener(final VerifyIdCardWarningDialog dialog) {
        this.dialog = dialog;
    }
}
