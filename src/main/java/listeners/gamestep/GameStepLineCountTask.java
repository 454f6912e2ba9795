/*
 * A Runnable that reads the line count of the text view in a GameStepTabFragment's
 * ListPanelBinding. The binding is fetched when the task runs, not when it is built.
 */
package listeners.gamestep;

import com.android.youzhuan.v2.fragment.gamedetail.GameStepTabFragment;
import app.ui.binding.ListPanelBinding;

public final class GameStepLineCountTask implements Runnable {
    public final GameStepTabFragment fragment;

    public GameStepLineCountTask(GameStepTabFragment gameStepTabFragment) {
        this.fragment = gameStepTabFragment;
    }

    @Override
    public final void run() {
        GameStepTabFragment fragment = this.fragment;
        // The line count is queried; its value is not used.
        ((ListPanelBinding) fragment.getBinding()).text.getLineCount();
    }
}
