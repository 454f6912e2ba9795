/*
 * Ends the rotation on the callback's fragment first, then opens the award dialog for that same
 * fragment through its static helper.
 */
package app.draw.popup;

public final class AwardDialogRunnable implements Runnable {
    public final LuckRotaryFragment.AwardDialogCallback callback;
    
    public AwardDialogRunnable(LuckRotaryFragment.AwardDialogCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        callback.fragment.finishRotation();
        LuckRotaryFragment.showAwardDialog(callback.fragment);
    }
}
