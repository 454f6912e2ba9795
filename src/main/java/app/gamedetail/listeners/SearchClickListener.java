/*
 * Opens the search screen from the game list on each click, using the list activity's context and
 * passing null and false as the explicit arguments.
 */
package app.gamedetail.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameListActivity;
import com.android.youzhuan.v2.activity.search.SearchActivity;

/**
 * 打开搜索界面
 */
public final class SearchClickListener implements View.OnClickListener {
    /**
     * 游戏列表界面
     */
    public final GameListActivity activity;

    public SearchClickListener(GameListActivity gameListActivity) {
        this.activity = gameListActivity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity.Companion.start$default(SearchActivity.Companion, activity.getContext(), null, false, 6);
    }
}
