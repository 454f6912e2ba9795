/*
 * Dismisses the given EasyPopup on click; a null popup makes the click do nothing. The order popup
 * attaches this listener to its own root view.
 */
package app.home.callbacks;

import com.zyyoona7.popup.EasyPopup;

import android.view.View;

public final class OptionalActionClickListener implements View.OnClickListener {
    public final EasyPopup action;

    public OptionalActionClickListener(EasyPopup popup) {
        this.action = popup;
    }

    @Override
    public final void onClick(View view) {
        EasyPopup popup = this.action;
        if (popup != null) {
            popup.dismiss();
        }
    }
}
