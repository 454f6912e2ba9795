/*
 * Dismisses the popup it was built with when the clicked view fires. If that popup is null, the
 * click does nothing. The popup is fixed at construction, so each instance only ever dismisses
 * that one popup.
 */
package app.mygame.ui;

import com.zyyoona7.popup.BasePopup;
import com.zyyoona7.popup.EasyPopup;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final EasyPopup popup;

    public DismissClickListener(EasyPopup popup) {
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
