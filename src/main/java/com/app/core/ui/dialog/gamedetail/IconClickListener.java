/*
 * Keeps the dialog it is given and calls its dismiss on every click; the clicked view is ignored.
 */
package com.app.core.ui.dialog.gamedetail;

import android.view.View;

import com.android.youzhuan.v2.dialog.gamedetail.TrailAwardDialog;

/**
 * The award dialog's close icon: closes the dialog.
 */
public final class IconClickListener implements View.OnClickListener {
    public final TrailAwardDialog dialog;

    public IconClickListener(TrailAwardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
