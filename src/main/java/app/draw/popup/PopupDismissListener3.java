package app.draw.popup;

import android.content.DialogInterface;
import android.widget.PopupWindow;

public class PopupDismissListener3 implements DialogInterface.OnDismissListener {
    // 闭包访问外部类 LuckRotaryFragment 的成员
    public final LuckRotaryFragment owner;

    public PopupDismissListener3(LuckRotaryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        try {
            PopupWindow popupWindow = owner.popupWindow;
            // When the dialog closes, a still-visible popup is closed too, with isTx set
            // first. Any exception here is swallowed.
            if (popupWindow != null && popupWindow.isShowing()) {
                owner.isTx = true;
                owner.popupWindow.dismiss();
            }

        } catch (Exception e) {

        }
    }
}
