package app.mygame.ui;

import OooOOOo.OooOoO0.OooO00o.OooOo;
import OooOOOo.OooOoO0.OooO00o.OooOo00_2;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final OooOo popup;

    public DismissClickListener(OooOo popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        OooOo00_2 controller = this.popup;
        int type = MyGameFragment.DEFAULT_TYPE;
        // The popup may be null. In that case the click does nothing instead of throwing.
        if (controller != null) {
            controller.OooO0O0();
        }
    }
}
