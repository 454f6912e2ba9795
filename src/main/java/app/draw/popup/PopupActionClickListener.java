/*
 * Click handler for the result dialog's action button that dispatches on the fragment's jbTxStr.
 * "again6" logs an event, sets isDialog, isLock and pendingText to "6", and starts a six-count
 * draw through doTurn. "cash" opens MyWalletActivity and "exchange" opens LuckAwardActivity. These
 * three cases then dismiss the fragment's dialog, while any other value returns early and leaves
 * the dialog open.
 */
package app.draw.popup;

import android.content.Intent;
import android.view.View;

import com.android.youzhuan.activity.LuckAwardActivity;
import com.android.youzhuan.activity.MyWalletActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Acts on the result dialog according to jbTxStr.
 */
public class PopupActionClickListener implements View.OnClickListener {
    public final LuckRotaryFragment fragment;

    public PopupActionClickListener(LuckRotaryFragment luckRotaryFragment) {
        this.fragment = luckRotaryFragment;
    }

    @Override
    public void onClick(View view) {
        // jbTxStr must not be null, because switching on a null String throws
        // NullPointerException.
        String str = this.fragment.jbTxStr;
        switch (str) {
            case "again6":
                MobclickAgent.onEvent(this.fragment.getContext(), "even_draw");
                this.fragment.isDialog = true;
                this.fragment.isLock = true;
                // pendingText "6" later makes the popup listeners read index 5 of turnAwards, so
                // that list then needs at least six entries.
                this.fragment.pendingText = "6";
                LuckRotaryFragment.doTurn(this.fragment, "6");
                break;
            case "cash":
                Intent intent = new Intent();
                intent.setClass(this.fragment.getContext(), MyWalletActivity.class);
                this.fragment.startActivity(intent);
                break;
            case "exchange":
                Intent intent2 = new Intent();
                intent2.setClass(this.fragment.getContext(), LuckAwardActivity.class);
                this.fragment.startActivity(intent2);
                break;
            default:
                return;
        }
        this.fragment.dialog.dismiss();
    }
}
