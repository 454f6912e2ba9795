/*
 * Handles the back-to-top button. If btnTop's translationX is -3 or more, the click only calls
 * animateFloatButtons(true); otherwise it scrolls the fragment's recyclerView to position 0.
 */
package app.home.callbacks;

import android.view.View;

import com.android.youzhuan.v2.fragment.home.GameListTabFragment;
import com.app.main.databinding.FragmentGameListTabBinding;

public final class GameListTopClickListener implements View.OnClickListener {
    public final GameListTabFragment fragment;

    public GameListTopClickListener(GameListTabFragment gameListTabFragment) {
        this.fragment = gameListTabFragment;
    }

    @Override
    public final void onClick(View view) {
        GameListTabFragment fragment = this.fragment;
        // Same -3 test as the filter button, made on btnTop: a value of 0 animates, while -10
        // scrolls.
        if (((FragmentGameListTabBinding) fragment.getBinding()).btnTop.getTranslationX() >= -3.0F) {
            fragment.animateFloatButtons(true);
        } else {
            ((FragmentGameListTabBinding) fragment.getBinding()).recyclerView.scrollToPosition(0);
        }
    }
}
