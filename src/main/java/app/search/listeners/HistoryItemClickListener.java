/*
 * Replays a past search when a history row is tapped. After the fast-click check it logs a
 * "search_history" event through UmengUtil, shows the search box, marks the activity with
 * fromHistory and fills the box with the row's game title. It then clicks the search button
 * programmatically, so the search itself runs in that button's handler.
 */
package app.search.listeners;

import android.view.View;
import android.widget.EditText;

import app.data.model2.SearchRecommendData;
import app.tabs.search.GameSearchHistoryAdapter;
import app.ui.activitystack.ClickUtils;
import app.ui.binding.SearchBinding;

import app.cyratra.utils.UmengUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.android.youzhuan.v2.activity.search.SearchActivity;

public final class HistoryItemClickListener implements OnItemClickListener {

    public final SearchActivity activity;

    public final GameSearchHistoryAdapter adapter;

    @Override
    public final void onItemClick(BaseQuickAdapter baseAdapter, View view,
                                 int position) {
        SearchActivity searchActivity = this.activity;
        GameSearchHistoryAdapter gameSearchHistoryAdapter =
                this.adapter;
        if (!ClickUtils.isFastClick(view)) {
            UmengUtil.onEvent(searchActivity.getContext(), "search_history");
            // getOrNull gives null for a position outside the data list, which falls through to
            // the empty-title branch below.
            SearchRecommendData searchRecommendData = (SearchRecommendData) kotlin.collections.CollectionsKt.getOrNull(
                    gameSearchHistoryAdapter.getData(), position);
            View searchView = ((SearchBinding) searchActivity.getMBinding()).etSearch;
            searchView.setVisibility(0);
            // fromHistory is set before performClick, so it is already true when the button's
            // handler runs.
            searchActivity.fromHistory = true;
            EditText etSearch = ((SearchBinding) searchActivity.getMBinding()).etSearch;
            String gameTitle;
            // A missing row and a null title both give an empty string, so the box is cleared and
            // the search button sees blank text.
            if (searchRecommendData == null || (gameTitle = searchRecommendData.getGame_title()) == null) {
                gameTitle = "";
            }
            etSearch.setText(gameTitle);
            ((SearchBinding) searchActivity.getMBinding()).searchButton.performClick();
        }
    }

    public HistoryItemClickListener(SearchActivity activity, GameSearchHistoryAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
}
