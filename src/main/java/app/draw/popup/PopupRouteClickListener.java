/*
 * Works like PopupActionClickListener. "again6" starts a six-count draw through doTurn after
 * setting isDialog, isLock and pendingText to "6", while "cash" and "exchange" open
 * MyWalletActivity and LuckAwardActivity. These cases then dismiss the dialog. Any other jbTxStr
 * value returns early, so the dialog stays open and no event is logged.
 */
package app.draw.popup;

import android.content.Intent;
import android.view.View;

import com.android.youzhuan.activity.LuckAwardActivity;
import com.android.youzhuan.activity.MyWalletActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Routes the result dialog's button according to jbTxStr.
 */
public class PopupRouteClickListener implements View.OnClickListener {
    public final LuckRotaryFragment fragment;

    public PopupRouteClickListener(LuckRotaryFragment luckRotaryFragment) {
        this.fragment = luckRotaryFragment;
    }

    @Override
    public void onClick(View view) {
        // A null jbTxStr throws NullPointerException in the String switch.
        String str = this.fragment.jbTxStr;
        switch (str) {
            case "again6":
                MobclickAgent.onEvent(this.fragment.getContext(), "even_draw");
                this.fragment.isDialog = true;
                // The popup listeners take their "6" branch only while pendingText is "6" and both
                // flags are set.
                this.fragment.isLock = true;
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
