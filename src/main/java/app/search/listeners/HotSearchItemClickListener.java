/*
 * Opens game details for a tapped hot-search row. It uses the same adapter type as the history
 * listener but navigates straight away instead of filling the search box. After the fast-click
 * check it logs a "search_hot" event, reads the row's SearchRecommendData and shows the search
 * box. It then starts GameDetailsV3Activity with the row's ad id.
 */
package app.search.listeners;

import android.content.Context;
import android.view.View;

import app.data.model2.SearchRecommendData;
import app.tabs.search.GameSearchHistoryAdapter;
import app.ui.activitystack.ClickUtils;
import app.ui.binding.SearchBinding;

import app.cyratra.utils.UmengUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.activity.search.SearchActivity;

public final class HotSearchItemClickListener implements OnItemClickListener {

    public final SearchActivity activity;

    public final GameSearchHistoryAdapter adapter;

    @Override
    public final void onItemClick(BaseQuickAdapter baseAdapter, View view,
                                 int position) {
        BaseActivity baseActivity = this.activity;
        GameSearchHistoryAdapter gameSearchHistoryAdapter =
                this.adapter;
        if (!ClickUtils.isFastClick(view)) {
            UmengUtil.onEvent(baseActivity.getContext(), "search_hot");
            // getOrNull gives null for a position beyond the data, which leaves adId null.
            SearchRecommendData searchRecommendData = (SearchRecommendData) kotlin.collections.CollectionsKt.getOrNull(
                    gameSearchHistoryAdapter.getData(), position);
            View etSearch = ((SearchBinding) baseActivity.getBinding()).etSearch;
            etSearch.setVisibility(0);
            Context context = baseActivity.getContext();
            // adId is null when the row or its ad id is absent, and an ad id of 7 is passed as
            // "7". The detail screen is started in both cases.
            String adId = null;
            if (searchRecommendData != null) {
                Integer id = searchRecommendData.getAd_id();
                if (id != null) {
                    adId = id.toString();
                }
            }
            GameDetailsV3Activity.Launcher.start(context, adId);
        }
    }

    public HotSearchItemClickListener(SearchActivity activity, GameSearchHistoryAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
}
