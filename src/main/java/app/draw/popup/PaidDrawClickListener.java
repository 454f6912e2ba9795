package app.draw.popup;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

public class PaidDrawClickListener implements View.OnClickListener {
    // 闭包访问外部类 LuckRotaryFragment 的成员
    public final LuckRotaryFragment owner;

    public PaidDrawClickListener(LuckRotaryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // A canFree of 1 shares instead of drawing. Otherwise this sets the flags
        // DrawClickListener2 checks, with pendingText "1".
        if (owner.canFree == 1) {
            owner.shareToWechat();
        } else {

            MobclickAgent.onEvent(owner.getContext(),"paid_even_draw");

            owner.isDialog = true;
            owner.isLock = true;
            owner.pendingText = "1";
            LuckRotaryFragment.doTurn(owner, "1");
        }
        // Runs in both branches, so owner.dialog must be non-null.
        owner.dialog.dismiss();
    }
}
