/*
 * Holds process-wide ad configuration and per-game related-game lists in static fields.
 * updateAdConfig ignores null or empty configs. It stores a new config only when none is held or
 * the new one is marked remote, so a local config never replaces a stored remote one.
 */
package app.ad.controller;

import com.cmcm.cmgame.gamedata.bean.CmGameAdConfig;
import com.cmcm.cmgame.gamedata.bean.CmRelatedGameBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理广告配置
 */
public class AdConfigStore {

    public static CmGameAdConfig adConfig;
    public static Map<String, List<CmRelatedGameBean>> relatedGamesMap = new HashMap<>();

    public synchronized static void updateAdConfig(CmGameAdConfig config) {
        if (config == null) {
            return;
        }
        if (config.getAdConfig() == null || config.getAdConfig().size() == 0){
            return;
        }
        if (adConfig == null || config.isFromRemote()){
            adConfig = config;
        }
    }

    /**
     * Returns null when the game id has no entry in the map.
     */
    public static List<CmRelatedGameBean> getRelatedGames(String gameId){
        return  relatedGamesMap.get(gameId);
    }
}
