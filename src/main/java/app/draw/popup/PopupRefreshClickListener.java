/*
 * Click handler that calls the fragment's shareToWechat and then dismisses the fragment's dialog
 * once that call returns.
 */
package app.draw.popup;

import android.view.View;

public class PopupRefreshClickListener implements View.OnClickListener {
    public final LuckRotaryFragment fragment;

    public PopupRefreshClickListener(LuckRotaryFragment luckRotaryFragment) {
        this.fragment = luckRotaryFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.shareToWechat();
        this.fragment.dialog.dismiss();
    }
}
