/*
 * Closes the owning InviteFragment's share dialog when the attached view is clicked.
 */
package app.draw.popup;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    // 闭包访问外部类 InviteFragment 的成员
    public final InviteFragment owner;

    public CloseClickListener(InviteFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Reads shareDialog at click time, so it closes the dialog most recently stored there.
        owner.shareDialog.dismiss();
    }
}
