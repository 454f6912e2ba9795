/*
 * Dismisses one fixed popup on click. OrderPopupClickListener attaches it to the popup's
 * order-type header, so tapping that header closes the popup. A null popup makes the click a
 * no-op.
 */
package app.mygame.ui;

import com.zyyoona7.popup.BasePopup;
import com.zyyoona7.popup.EasyPopup;

import android.view.View;

public final class DismissPopupClickListener implements View.OnClickListener {
    public final EasyPopup popup;

    public DismissPopupClickListener(EasyPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        BasePopup controller = this.popup;
        int type = MyGameFragment.DEFAULT_TYPE;
        if (controller != null) {
            controller.dismiss();
        }
    }
}
