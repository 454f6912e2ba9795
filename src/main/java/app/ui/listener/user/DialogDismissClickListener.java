/*
 * Click handler that closes the AlertDialog it was built with; the clicked view is never read, so
 * the handler behaves the same on any view of that dialog.
 */
package app.ui.listener.user;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
        alertDialog.dismiss();
    }
}
