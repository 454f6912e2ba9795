package app.ui.listener.user;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that closes the held AlertDialog. It behaves the same as
 * DismissDialogClickListener.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog alertDialog = this.dialog;
        int i = UserInfoActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
        alertDialog.dismiss();
    }
}
