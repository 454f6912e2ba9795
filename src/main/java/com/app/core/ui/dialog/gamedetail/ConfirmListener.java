package com.app.core.ui.dialog.gamedetail;

import android.content.Intent;
import android.view.View;

import com.android.youzhuan.activity.MyWalletActivity;
import com.android.youzhuan.v2.dialog.gamedetail.TrailAwardDialog;

/**
 * The award dialog's withdraw button: opens the wallet, where the gold just earned can be
 * withdrawn, and closes the dialog.
 */
public final class ConfirmListener implements View.OnClickListener {
    public final TrailAwardDialog dialog;

    public ConfirmListener(TrailAwardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.getContext() != null) {
            Intent intent = new Intent();
            intent.setClass(dialog.getContext(), MyWalletActivity.class);
            dialog.startActivity(intent);
        }
        dialog.dismiss();
    }
}
