/*
 * Opens the game detail screen for a tapped row in the search-tip list. On a click that ClickUtils
 * does not flag as fast, it looks up the row's SearchRecommendData and hides the soft keyboard
 * from the search box. It then starts GameDetailsV3Activity with the row's ad id as a string.
 */
package app.search.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.data.model2.SearchRecommendData;
import app.tabs.search.GameSearchTipAdapter;
import app.ui.activitystack.ClickUtils;
import app.ui.binding.SearchBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.activity.search.SearchActivity;

public final class AdItemClickListener implements OnItemClickListener {

    public final GameSearchTipAdapter adapter;

    public final SearchActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter baseAdapter, View view,
                                 int position) {
        GameSearchTipAdapter gameSearchTipAdapter =
                this.adapter;
        BaseActivity baseActivity = this.activity;
        if (!ClickUtils.isFastClick(view)) {
            // getOrNull gives null when position is outside the adapter's data, so a stale
            // position leads to a null id instead of an exception.
            SearchRecommendData searchRecommendData = (SearchRecommendData) kotlin.collections.CollectionsKt.getOrNull(
                    gameSearchTipAdapter.getData(), position);
            View etSearch = ((SearchBinding) baseActivity.getBinding()).etSearch;
            // The keyboard is hidden only while the field is attached to a window, and any
            // exception from the input method service is swallowed so navigation still happens.
            if (etSearch != null && etSearch.getWindowToken() != null) {
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) etSearch.getContext().getApplicationContext()
                            .getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    }
                } catch (Exception ignored) {
                }
            }
            Context context = baseActivity.getContext();
            // adId stays null when the row or its ad id is missing. An ad id of 42 becomes "42",
            // and a null row still launches the detail screen, with null.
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

    public AdItemClickListener(GameSearchTipAdapter adapter, SearchActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }
}
