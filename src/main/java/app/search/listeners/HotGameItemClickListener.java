/*
 * Opens game details for a tapped row in the hot-game list. After the fast-click check it reads
 * the GameListItem at that position and makes the search box visible. It then starts
 * GameDetailsV3Activity with the item's game id as a string.
 */
package app.search.listeners;

import android.view.View;

import app.data.model2.GameListItem;
import adapter.home.game.GameListAdapter;
import app.ui.activitystack.ClickUtils;
import app.ui.binding.SearchBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.activity.search.SearchActivity;

public final class HotGameItemClickListener implements OnItemClickListener {

    public final SearchActivity activity;

    public final GameListAdapter adapter;

    @Override
    public final void onItemClick(BaseQuickAdapter baseAdapter, View view,
                                 int position) {
        GameListAdapter gameListAdapter = this.adapter;
        BaseActivity baseActivity = this.activity;
        if (!ClickUtils.isFastClick(view)) {
            GameListItem gameListItem = (GameListItem) kotlin.collections.CollectionsKt.getOrNull(gameListAdapter.getData(),
                    position);
            View etSearch = ((SearchBinding) baseActivity.getBinding()).etSearch;
            // 0 is View.VISIBLE, so the search box is shown before the detail screen is started.
            etSearch.setVisibility(0);
            // A missing item passes null as the id. Otherwise the numeric game id is converted, so
            // 1005 is passed as "1005".
            GameDetailsV3Activity.Launcher.start(baseActivity.getContext(),
                    gameListItem == null ? null : Integer.valueOf(gameListItem.getGame_id()).toString());
        }
    }

    public HotGameItemClickListener(GameListAdapter adapter, SearchActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }
}
