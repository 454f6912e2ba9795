/*
 * Handles a click on the draw control of a LuckRotaryFragment. It first cancels pending turn
 * callbacks. Then, depending on pendingText and the isDialog and isLock flags set beforehand (for
 * example by PaidDrawClickListener), it rebuilds the wheel adapter around a chosen award and opens
 * either the award dialog or the turn tip dialog.
 */
package app.draw.popup;

import app.data.model.LotteryOption;
import app.ui.adapter.LuckTurnAdapter;

import android.view.View;

import java.util.List;

public class DrawClickListener2 implements View.OnClickListener {
    // 闭包访问外部类 LuckRotaryFragment 的成员
    public final LuckRotaryFragment owner;

    public DrawClickListener2(LuckRotaryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        //先停止正在执行的回调，避免重复执行
        owner.handler.removeCallbacks(owner.runnable);
        owner.handler.removeCallbacks(owner.runnable3);


        // Any value other than "1" or "6" leaves the wheel untouched; a null pendingText makes
        // equals throw.
        String result=owner.pendingText;

        // Acts only when isDialog and isLock are both set, as PaidDrawClickListener does
        // for "1".
        if (result.equals("1") && owner.isDialog && owner.isLock) {
            List<LotteryOption> turnAwards = owner.turnAwards;
            if (turnAwards != null && !turnAwards.isEmpty()) {
                owner.runAdapter = new LuckTurnAdapter(owner.getContext(), owner.awards, owner.turnAwards.get(0).
                        getTurnID() - 1, owner.startIndex);
                owner.rv_run.setAdapter(owner.runAdapter);
                // 转盘位置从1开始，转成从0开始的下标，再加22
                owner.checkP = owner.turnAwards.get(0).getTurnID() - 1;
                // Example: a turnID of 3 gives checkP 2 and time2 24.
                owner.time2 = owner.turnAwards.get(0).getTurnID() + 22 - 1;
                LuckRotaryFragment.showAwardDialog(owner);
            }

        } else if (result.equals("6") && owner.isDialog && owner.isLock) {
            List<LotteryOption> turnAwards = owner.turnAwards;
            if (turnAwards != null && !turnAwards.isEmpty()) {
                // For "6" the adapter is built from the sixth entry of turnAwards instead of the
                // first, and checkP and time2 keep their previous values.
                owner.runAdapter = new LuckTurnAdapter(owner.getContext(), owner.awards, owner.turnAwards.get(5).
                        getTurnID() - 1, owner.startIndex);
                owner.rv_run.setAdapter(owner.runAdapter);
                LuckRotaryFragment.showTurnTipDialog(owner);
            }
        }
    }
}
