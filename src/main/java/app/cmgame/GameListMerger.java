/*
 * Callback wrapper that copies last-play times from a play-history list onto freshly loaded game
 * entries, matching them by game id. It then passes the same list, now updated in place, to a
 * wrapped callback. Games with no matching history keep their existing time.
 */
package app.cmgame;

import app.gamedata.cache.GameInfoCache;
import app.stats.GameUtils;

import android.text.TextUtils;

import com.cmcm.cmgame.bean.PlayGameBean;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.List;

public final class GameListMerger implements GameInfoCache.GameInfoCallback {
    public final List playHistory;
    public final GameInfoCache.GameInfoCallback listener;

    public GameListMerger(List list, GameInfoCache.GameInfoCallback callback) {
        playHistory = list;
        listener = callback;
    }

    @Override
    public void onGamesLoaded(List<GameInfo> gamesList) {
        List<PlayGameBean> historyList = playHistory;
        // The merge is skipped when either list is empty by GameUtils.isEmpty, but the wrapped
        // listener is still called below.
        if (!(GameUtils.isEmpty(gamesList) || GameUtils.isEmpty(historyList))) {
            for (GameInfo gameInfo : gamesList) {
                for (PlayGameBean history : historyList) {
                    if (TextUtils.equals(history.getGameId(), gameInfo.getGameId())) {
                        gameInfo.setLastPlayTime(history.getLastPlayTime());
                        // Only the first history entry with a matching id is used; later
                        // duplicates are ignored.
                        break;
                    }
                }
            }
        }
        GameInfoCache.GameInfoCallback callback = this.listener;
        // With a null listener the call only updates the list in place.
        if (callback != null) {
            callback.onGamesLoaded(gamesList);
        }
    }
}
