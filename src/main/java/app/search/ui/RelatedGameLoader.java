/*
 * Maps the related-game entries configured for a key to GameInfo objects from the game cache. It
 * marks each one with show type 0 so that SearchResultAdapter renders it as a result row.
 */
package app.search.ui;

import com.cmcm.cmgame.gamedata.bean.CmRelatedGameBean;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import app.ad.controller.AdConfigStore;
import app.gamedata.cache.GameInfoCache;

import java.util.ArrayList;
import java.util.List;

public class RelatedGameLoader {

    public static String lastQuery = "";

    public ArrayList<GameInfo> getRelatedGames(String key) {

        List<CmRelatedGameBean> relatedGameList = AdConfigStore.getRelatedGames(key);
        // A null list and an empty list both return null rather than an empty list, so callers
        // must check for null.
        if (relatedGameList != null) {
            if (relatedGameList.size() > 0) {
                ArrayList<GameInfo> relatedGameInfoList = new ArrayList<>();
                for (int i = 0; i < relatedGameList.size(); i++) {
                    CmRelatedGameBean relatedGameBean = relatedGameList.get(i);
                    GameInfo gameInfo = GameInfoCache.findGameInfo(relatedGameBean.getGameId());
                    // Ids the cache cannot resolve are dropped, so the result can be shorter than
                    // the config list, or even empty.
                    if (gameInfo != null) {
                        gameInfo.setShowType(0);
                        relatedGameInfoList.add(gameInfo);
                    }
                }
                return relatedGameInfoList;
            }
            return null;
        } else {
            return null;
        }
    }
}
