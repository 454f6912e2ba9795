/*
 * Hides the viewMask view in a GameListTabFragment's binding whenever the popup it is attached to
 * is dismissed, setting visibility 8 however the popup was closed.
 */
package app.home.callbacks;

import android.widget.PopupWindow;

import com.android.youzhuan.v2.fragment.home.GameListTabFragment;
import com.app.main.databinding.FragmentGameListTabBinding;

public final class GameListPopupDismissListener implements PopupWindow.OnDismissListener {
    public final GameListTabFragment fragment;

    public GameListPopupDismissListener(GameListTabFragment gameListTabFragment) {
        this.fragment = gameListTabFragment;
    }

    @Override
    public final void onDismiss() {
        GameListTabFragment fragment = this.fragment;
        ((FragmentGameListTabBinding) fragment.getBinding()).viewMask.setVisibility(8);
    }
}
