/*
 * Touch listener that, while the popup window is showing, replays the held draw result and closes
 * the popup. It cancels the fragment's runnable and runnable3. For a single draw (pendingText "1")
 * it rebuilds the wheel adapter around the first award, sets checkP and time2, and shows the award
 * dialog. For a six-count draw it rebuilds the adapter around the sixth award and shows the turn
 * tip dialog.
 */
package app.draw.popup;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.ui.adapter.LuckTurnAdapter;

public class PopupTouchListener implements View.OnTouchListener {
    public final LuckRotaryFragment fragment;
    public final PopupWindow popupWindow;

    public PopupTouchListener(LuckRotaryFragment luckRotaryFragment, PopupWindow popupWindow) {
        this.fragment = luckRotaryFragment;
        this.popupWindow = popupWindow;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Touches while the popup is hidden do nothing, and this check also stops a second replay
        // once the dismiss below has hidden the popup.
        if (this.popupWindow.isShowing()) {
            this.fragment.handler.removeCallbacks(this.fragment.runnable);
            this.fragment.handler.removeCallbacks(this.fragment.runnable3);
            if (this.fragment.pendingText.equals("1")) {
                if (this.fragment.isDialog && this.fragment.isLock && !this.fragment.turnAwards.isEmpty()) {
                    LuckRotaryFragment luckRotaryFragment = this.fragment;
                    luckRotaryFragment.runAdapter = new LuckTurnAdapter(luckRotaryFragment.getContext(), this.fragment.awards, this.fragment.turnAwards.get(0).getTurnID() - 1, this.fragment.startIndex);
                    this.fragment.rv_run.setAdapter(this.fragment.runAdapter);
                    LuckRotaryFragment luckRotaryFragment2 = this.fragment;
                    luckRotaryFragment2.checkP = luckRotaryFragment2.turnAwards.get(0).getTurnID() - 1;
                    LuckRotaryFragment luckRotaryFragment3 = this.fragment;
                    // time2 is turnID + 21. For example, turnID 3 gives checkP 2 and
                    // time2 24.
                    luckRotaryFragment3.time2 = luckRotaryFragment3.turnAwards.get(0).getTurnID() + 22 - 1;
                    LuckRotaryFragment.showAwardDialog(this.fragment);
                }
            } else if (this.fragment.pendingText.equals("6") && this.fragment.isDialog && this.fragment.isLock
                    && !this.fragment.turnAwards.isEmpty()) {
                LuckRotaryFragment luckRotaryFragment4 = this.fragment;
                // The six-count branch reads index 5 and leaves checkP and time2 unchanged.
                luckRotaryFragment4.runAdapter = new LuckTurnAdapter(luckRotaryFragment4.getContext(), this.fragment.awards, this.fragment.turnAwards.get(5).getTurnID() - 1, this.fragment.startIndex);
                this.fragment.rv_run.setAdapter(this.fragment.runAdapter);
                LuckRotaryFragment.showTurnTipDialog(this.fragment);
            }
            this.popupWindow.dismiss();
        }
        // Returning false leaves the touch unconsumed, so the view's normal touch handling still
        // receives the event.
        return false;
    }
}
