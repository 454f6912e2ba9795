package com.app.core.ui.dialog.listener;

import android.view.View;

import com.android.youzhuan.v2.dialog.home.LimitOpenDialog;

/**
 * Close button of the limited-time open dialog: closes it.
 */
public final class CloseClickListener implements View.OnClickListener {

    public final LimitOpenDialog dialog;

    public CloseClickListener(LimitOpenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
