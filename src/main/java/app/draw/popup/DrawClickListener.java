/*
 * Handles a tap on the fragment's draw control, reading and writing the fragment's fields
 * directly. The first accepted tap sets both flags and starts a turn; later taps show a tip dialog
 * and rebuild the wheel adapter instead.
 */
package app.draw.popup;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import app.ui.adapter.LuckTurnAdapter;

/**
 * 转盘点击入口类。
 */
public class DrawClickListener implements View.OnClickListener {
    public final LuckRotaryFragment owner;

    public DrawClickListener(LuckRotaryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!LuckRotaryFragment.checkClickInterval()) {
            return;
        }

        owner.handler.removeCallbacks(owner.runnable);
        owner.handler.removeCallbacks(owner.runnable3);
        if (owner.isDialog && owner.isLock) {
            LuckRotaryFragment.showTurnTipDialog(owner);
            // The index is the sixth turn award's ID minus one, so turnAwards needs at least six
            // entries.
            owner.runAdapter = new LuckTurnAdapter(owner.getContext(), owner.awards, owner.turnAwards.get(5).getTurnID() - 1, owner.startIndex);
            owner.rv_run.setAdapter(owner.runAdapter);
            return;
        }
        MobclickAgent.onEvent(owner.getContext(), "even_draw");
        owner.isDialog = true;
        owner.isLock = true;
        owner.pendingText = "6";
        LuckRotaryFragment.doTurn(owner, "6");
    }

}
