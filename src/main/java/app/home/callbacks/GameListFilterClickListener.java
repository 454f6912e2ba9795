/*
 * Handles a click on the fragment's filter button. The click either moves the floating buttons or
 * hands a new GameListFilterAction to ActionGuard.check.
 */
package app.home.callbacks;

import android.view.View;

import com.android.youzhuan.v2.fragment.home.GameListTabFragment;
import com.app.main.databinding.FragmentGameListTabBinding;
import com.app.core.guard.ActionGuard;

public final class GameListFilterClickListener implements View.OnClickListener {
    public final GameListTabFragment fragment;

    public GameListFilterClickListener(GameListTabFragment gameListTabFragment) {
        this.fragment = gameListTabFragment;
    }

    @Override
    public final void onClick(View view) {
        GameListTabFragment fragment = this.fragment;
        // A translationX of -3 or more, such as 0, calls animateFloatButtons(true); anything below
        // it, such as -10, builds the guarded action.
        if (((FragmentGameListTabBinding) fragment.getBinding()).btnFilter.getTranslationX() >= -3.0F) {
            fragment.animateFloatButtons(true);
        } else {
            ActionGuard.check(fragment, true, new GameListFilterAction(fragment));
        }
    }
}
