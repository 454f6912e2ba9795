package com.app.core.ui.dialog.gamedetail;

import android.view.View;

import com.android.youzhuan.v2.dialog.gamedetail.TrailAwardDialog;

/**
 * The award dialog's "继续赚钱" button: closes the dialog and leaves the user on the game page.
 */
public final class ContinueEarnListener implements View.OnClickListener {
    public final TrailAwardDialog dialog;

    public ContinueEarnListener(TrailAwardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
