package app.home.callbacks;

import OooOOOo.OooOoO0.OooO00o.OooOo;

import android.view.View;

public final class OptionalActionClickListener implements View.OnClickListener {
    public final OooOo action;

    public OptionalActionClickListener(OooOo popup) {
        this.action = popup;
    }

    @Override
    public final void onClick(View view) {
        OooOo popup = this.action;
        // A null popup makes the click a no-op. Otherwise it makes the same call as the category
        // item click.
        if (popup != null) {
            popup.OooO0O0();
        }
    }
}
