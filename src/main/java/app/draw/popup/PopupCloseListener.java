/*
 * On a tap, runs the fragment's WeChat share and then dismisses its dialog, in that order.
 */
package app.draw.popup;

import android.view.View;

public class PopupCloseListener implements View.OnClickListener {
    public final LuckRotaryFragment owner;

    public PopupCloseListener(LuckRotaryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.shareToWechat();
        owner.dialog.dismiss();
    }

}
