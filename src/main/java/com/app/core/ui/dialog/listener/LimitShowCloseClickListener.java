/*
 * Keeps the dialog it is given and dismisses it on every click, whichever view was tapped.
 */
package com.app.core.ui.dialog.listener;

import android.view.View;

import com.android.youzhuan.v2.dialog.home.LimitShowDialog;

/**
 * Close button of the limited-time show dialog: closes it.
 */
public final class LimitShowCloseClickListener implements View.OnClickListener {

    public final LimitShowDialog dialog;

    public LimitShowCloseClickListener(LimitShowDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
