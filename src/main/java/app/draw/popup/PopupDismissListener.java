package app.draw.popup;

import android.content.DialogInterface;
import android.widget.PopupWindow;

public class PopupDismissListener implements DialogInterface.OnDismissListener {
    public final LuckRotaryFragment owner;

    public PopupDismissListener(LuckRotaryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // isTx is set only when the popup was actually showing; any exception from
        // dismissing is swallowed.
        try {
            PopupWindow popupWindow = owner.popupWindow;
            if (popupWindow != null && popupWindow.isShowing()) {
                owner.isTx = true;
                owner.popupWindow.dismiss();
            }
        } catch (Exception e) {
        }
    }

}
