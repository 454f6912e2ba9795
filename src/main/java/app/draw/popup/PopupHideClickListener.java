/*
 * Hides the fragment's current dialog through its shared dialog field and changes no other
 * fragment state.
 */
package app.draw.popup;

import android.view.View;

public class PopupHideClickListener implements View.OnClickListener {
    public final LuckRotaryFragment fragment;

    public PopupHideClickListener(LuckRotaryFragment luckRotaryFragment) {
        this.fragment = luckRotaryFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dialog.dismiss();
    }
}
