/*
 * Closes the QR code dialog when the view it is set on is clicked; it holds only the dialog given
 * to its constructor.
 */
package ui.dialog.invite;

import android.view.View;

import com.android.youzhuan.v2.dialog.invite.MyQrcodeDialog;

public final class MyQrcodeCloseClickListener implements View.OnClickListener {
    public final MyQrcodeDialog dialog;

    public MyQrcodeCloseClickListener(MyQrcodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
