/*
 * On a click, passes the click to the confirm callback of the VerifyIdCardWarningDialog it holds
 * and then closes that dialog.
 */
package app.user.dialog.listener;

import android.view.View;

import com.android.youzhuan.v2.dialog.user.VerifyIdCardWarningDialog;

public final class ConfirmClickListener implements View.OnClickListener {
    public final VerifyIdCardWarningDialog dialog;

    @Override
    public final void onClick(final View view) {
        VerifyIdCardWarningDialog dialog = this.dialog;
        // The callback runs before dismiss and receives the clicked view. If no confirmListener
        // was set, the click only dismisses the dialog.
        View.OnClickListener listener = dialog.confirmListener;
        if (listener != null) {
            listener.onClick(view);
        }
        dialog.dismiss();
    }

    public ConfirmClickListener(final VerifyIdCardWarningDialog dialog) {
        this.dialog = dialog;
    }
}
