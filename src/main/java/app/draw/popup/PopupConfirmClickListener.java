/*
 * Confirm-button handler for the draw-result popup window, working on the fragment's shared state.
 * It cancels the fragment's runnable and runnable3, and when turnAwards has entries it replays the
 * held result. For a single draw (pendingText "1") it rebuilds the wheel adapter around the first
 * award and shows the award dialog. For a six-count draw it rebuilds the adapter around the sixth
 * award and shows the turn tip dialog. Finally it reloads the turn info and dismisses the popup.
 */
package app.draw.popup;

import android.view.View;
import android.widget.PopupWindow;

import app.ui.adapter.LuckTurnAdapter;

public class PopupConfirmClickListener implements View.OnClickListener {
    public final LuckRotaryFragment fragment;
    public final PopupWindow popupWindow;

    public PopupConfirmClickListener(LuckRotaryFragment luckRotaryFragment, PopupWindow popupWindow) {
        this.fragment = luckRotaryFragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        this.fragment.handler.removeCallbacks(this.fragment.runnable);
        this.fragment.handler.removeCallbacks(this.fragment.runnable3);
        // An empty turnAwards returns before requestTurnInfo and dismiss, so the popup stays open.
        if (this.fragment.turnAwards.isEmpty()) {
            return;
        }
        // pendingText must be non-null here, because equals is called on it.
        if (this.fragment.pendingText.equals("1")) {
            if (this.fragment.isDialog && this.fragment.isLock) {
                LuckRotaryFragment luckRotaryFragment = this.fragment;
                luckRotaryFragment.runAdapter = new LuckTurnAdapter(luckRotaryFragment.getContext(), this.fragment.awards, this.fragment.turnAwards.get(0).getTurnID() - 1, this.fragment.startIndex);
                this.fragment.rv_run.setAdapter(this.fragment.runAdapter);
                LuckRotaryFragment luckRotaryFragment2 = this.fragment;
                luckRotaryFragment2.checkP = luckRotaryFragment2.turnAwards.get(0).getTurnID() - 1;
                LuckRotaryFragment luckRotaryFragment3 = this.fragment;
                // For example, turnID 3 gives checkP 2 and time2 24.
                luckRotaryFragment3.time2 = luckRotaryFragment3.turnAwards.get(0).getTurnID() + 22 - 1;
                LuckRotaryFragment.showAwardDialog(this.fragment);
            }
        } else if (this.fragment.pendingText.equals("6") && this.fragment.isDialog && this.fragment.isLock) {
            LuckRotaryFragment luckRotaryFragment4 = this.fragment;
            // This branch needs at least six entries in turnAwards, because get(5) throws
            // otherwise.
            luckRotaryFragment4.runAdapter = new LuckTurnAdapter(luckRotaryFragment4.getContext(), this.fragment.awards, this.fragment.turnAwards.get(5).getTurnID() - 1, this.fragment.startIndex);
            this.fragment.rv_run.setAdapter(this.fragment.runAdapter);
            LuckRotaryFragment.showTurnTipDialog(this.fragment);
        }
        this.fragment.requestTurnInfo();
        this.popupWindow.dismiss();
    }
}
