package com.app.main.ui.dialog.common;

import android.view.View;

import com.android.youzhuan.v2.dialog.common.SimpleTipDialog;

/**
 * The tip dialog's close icon: closes the tip and tells its dismiss listener.
 */
public final class CloseClickListener implements View.OnClickListener {

    public final SimpleTipDialog dialog;

    public CloseClickListener(SimpleTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.dismissListener != null) {
            dialog.dismissListener.onDismiss();
        }
    }
}
