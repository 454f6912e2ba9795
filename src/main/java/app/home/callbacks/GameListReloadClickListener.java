/*
 * On click, passes a new ZalneRoAction built for the GameListFragment owner to ActionGuard.check
 * with true; the clicked view is not read.
 */
package app.home.callbacks;

import android.view.View;

import com.app.core.guard.ActionGuard;

public final class GameListReloadClickListener implements View.OnClickListener {
    public final GameListFragment owner;

    public GameListReloadClickListener(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override
    public final void onClick(View view) {
        GameListFragment owner = this.owner;
        ActionGuard.check(owner, true, new ZalneRoAction(owner));
    }
}
