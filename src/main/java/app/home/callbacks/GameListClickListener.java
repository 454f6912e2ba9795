/*
 * Click handler that makes the game list tab reload its data through reloadData, using nothing
 * from the clicked view.
 */
package app.home.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.fragment.home.GameListTabFragment;

public final class GameListClickListener implements View.OnClickListener {
    /**
     * The tab to reload; it must be non-null, since each click checks it before calling
     * reloadData.
     */
    public final GameListTabFragment fragment;

        @Override
        public final void onClick(View view) {
            GameListTabFragment tabFragment = this.fragment;
            int initialIndex = GameListTabFragment.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(tabFragment, "this$0");
            tabFragment.reloadData();
        }

    public GameListClickListener(GameListTabFragment fragment) {
        this.fragment = fragment;
    }
}
