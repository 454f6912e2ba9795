/*
 * Finishes the fragment's rotation first, then shows the turn tip dialog through the static helper
 * on that same fragment.
 */
package app.draw.popup;

public final class TurnTipRunnable implements Runnable {
    public final LuckRotaryFragment.TurnTipCallback callback;
    
    public TurnTipRunnable(LuckRotaryFragment.TurnTipCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        callback.fragment.finishRotation();
        LuckRotaryFragment.showTurnTipDialog(callback.fragment);
    }
}
