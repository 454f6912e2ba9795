/*
 * Dismiss listener for the draw-result popup. It restores the activity window's alpha to 1 and
 * replays the held draw result. Unless isTx absorbs the call, it cancels the fragment's runnable
 * and runnable3. It then rebuilds the wheel adapter from turnAwards and shows the award dialog for
 * a single draw or the turn tip dialog for a six-count draw. Last, it writes the alpha back and
 * dismisses the popup.
 */
package app.draw.popup;

import android.view.WindowManager;
import android.widget.PopupWindow;

import app.ui.adapter.LuckTurnAdapter;

public class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    public final LuckRotaryFragment fragment;
    public final PopupWindow popupWindow;

    public PopupDismissListener2(LuckRotaryFragment luckRotaryFragment, PopupWindow popupWindow) {
        this.fragment = luckRotaryFragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onDismiss() {
        // isTx absorbs exactly one dismiss. It is cleared and nothing else runs, so the
        // window alpha is left unchanged.
        if (this.fragment.isTx) {
            this.fragment.isTx = false;
            return;
        }
        // getActivity must be non-null, since it is dereferenced without a check. The alpha change
        // only takes effect through setAttributes at the end, after the branches below.
        WindowManager.LayoutParams attributes = this.fragment.getActivity().getWindow().getAttributes();
        attributes.alpha = 1.0f;
        this.fragment.handler.removeCallbacks(this.fragment.runnable);
        this.fragment.handler.removeCallbacks(this.fragment.runnable3);
        // pendingText picks the branch. "1" replays the first award and sets checkP and time2,
        // while "6" replays the sixth award and leaves those two fields unchanged.
        if (this.fragment.pendingText.equals("1")) {
            // Unlike PopupConfirmClickListener, an empty turnAwards skips only the replay here;
            // the alpha reset and dismiss still happen.
            if (this.fragment.isDialog && this.fragment.isLock && !this.fragment.turnAwards.isEmpty()) {
                LuckRotaryFragment luckRotaryFragment = this.fragment;
                luckRotaryFragment.runAdapter = new LuckTurnAdapter(luckRotaryFragment.getContext(), this.fragment.awards, this.fragment.turnAwards.get(0).getTurnID() - 1, this.fragment.startIndex);
                this.fragment.rv_run.setAdapter(this.fragment.runAdapter);
                LuckRotaryFragment luckRotaryFragment2 = this.fragment;
                luckRotaryFragment2.checkP = luckRotaryFragment2.turnAwards.get(0).getTurnID() - 1;
                LuckRotaryFragment luckRotaryFragment3 = this.fragment;
                // For example, turnID 3 gives time2 24.
                luckRotaryFragment3.time2 = luckRotaryFragment3.turnAwards.get(0).getTurnID() + 22 - 1;
                LuckRotaryFragment.showAwardDialog(this.fragment);
            }
        } else if (this.fragment.pendingText.equals("6") && this.fragment.isDialog && this.fragment.isLock
                && !this.fragment.turnAwards.isEmpty()) {
            LuckRotaryFragment luckRotaryFragment4 = this.fragment;
            luckRotaryFragment4.runAdapter = new LuckTurnAdapter(luckRotaryFragment4.getContext(), this.fragment.awards, this.fragment.turnAwards.get(5).getTurnID() - 1, this.fragment.startIndex);
            this.fragment.rv_run.setAdapter(this.fragment.runAdapter);
            LuckRotaryFragment.showTurnTipDialog(this.fragment);
        }
        this.fragment.getActivity().getWindow().setAttributes(attributes);
        this.popupWindow.dismiss();
    }
}
