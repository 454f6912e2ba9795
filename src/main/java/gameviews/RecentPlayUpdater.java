/*
 * Callback for loaded history games that fills the recent-play widget's adapter with exactly
 * itemCount entries. It hides the widget when there is no history. Otherwise it truncates the list
 * or pads it with empty GameInfo placeholders. It then requests related games for the first entry
 * and refreshes the adapter.
 */
package gameviews;

import android.app.Activity;
import android.view.View;

import app.cmgame.GameDataService;
import app.gamedata.cache.GameInfoCache;
import app.stats.GameUtils;

import com.cmcm.cmgame.common.view.CmGameRecentPlayView;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史游戏部件数据更新和加载器
 */
public class RecentPlayUpdater implements GameInfoCache.GameInfoCallback {
    public final CmGameRecentPlayView recentView;

    public RecentPlayUpdater(CmGameRecentPlayView view) {
        this.recentView = view;
    }

    @Override
    public void onGamesLoaded(List<GameInfo> historyData) {
        // The context is cast to Activity, so the widget must be hosted in an Activity. The update
        // is dropped once that Activity is unavailable.
        if (GameUtils.isActivityUnavailable((Activity) recentView.getContext())) {
            return;
        }
        if (historyData == null || historyData.size() == 0) {
            recentView.setVisibility(View.GONE);
            return;
        } else {
            recentView.setVisibility(View.VISIBLE);
        }
        List<GameInfo> displayData = new ArrayList<>();
        if (historyData.size() > 0) {
            // For example, itemCount 4 with 6 history games shows the first 4. With 2 games, it
            // shows those 2 plus 2 empty placeholders.
            if (historyData.size() > recentView.itemCount) {
                displayData.addAll(historyData.subList(0, recentView.itemCount));
            } else {
                displayData.addAll(historyData);
                for (int i = historyData.size(); i < recentView.itemCount;++i) {
                    displayData.add(new GameInfo());
                }
            }
            // Related games are requested under the "favorite_page" key, using the first history
            // game's id.
            GameDataService.fetchRelatedGames("favorite_page", historyData.get(0).getGameId());
        } else {
            for (int i = 0; i < recentView.itemCount; ++i) {
                displayData.add(new GameInfo());
            }
        }
        CmGameRecentPlayView.Adapter adapter = recentView.adapter;
        // The adapter's list is replaced in place, then notifyDataSetChanged refreshes every row.
        adapter.gameList.clear();
        adapter.gameList.addAll(displayData);
        adapter.notifyDataSetChanged();
    }
}
