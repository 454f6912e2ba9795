package app.mygame.ui;

import OooOOOo.OooOoO0.OooO00o.OooOo;
import OooOOOo.OooOoO0.OooO00o.OooOo00_2;

import android.view.View;

/**
 * Set on the order popup's layout in OrderPopupClickListener. It acts only on the popup it was
 * built with and ignores null.
 */
public final class DismissPopupClickListener implements View.OnClickListener {
    public final OooOo popup;

    public DismissPopupClickListener(OooOo popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        OooOo00_2 controller = this.popup;
        int type = MyGameFragment.DEFAULT_TYPE;
        if (controller != null) {
            controller.OooO0O0();
        }
    }
}
