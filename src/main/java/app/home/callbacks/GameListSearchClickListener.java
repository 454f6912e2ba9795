/*
 * Logs a gameListSearch event with the owning GameListFragment's context, then opens
 * SearchActivity from that context with null search text, unlike HomeSearchClickListener, which
 * passes the current hint.
 */
package app.home.callbacks;

import android.view.View;

import com.android.youzhuan.v2.activity.search.SearchActivity;
import com.app.main.util.StatsUtils;

public final class GameListSearchClickListener implements View.OnClickListener {
    public final GameListFragment owner;

    public GameListSearchClickListener(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override
    public final void onClick(View view) {
        GameListFragment owner = this.owner;
        StatsUtils.onEvent(owner.getContext(), "gameListSearch");
        SearchActivity.Companion.start$default(SearchActivity.Companion, owner.getContext(), null, false, 6);
    }
}
