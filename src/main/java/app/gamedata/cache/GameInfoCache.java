/*
 * Keeps one shared list of game wrappers, filled by addGames and read by findGameInfo and
 * loadGames. Each of these methods holds the GameInfoCache class lock while it walks the list.
 * addGames filters wrappers and removes duplicates by game id, and findGameInfo returns a clone of
 * a cached info. loadGames answers from the cache and calls CubeLayoutModel.requestGameInfo only
 * for ids whose info is not cached.
 */
package app.gamedata.cache;

import gamesdk.cube.layout.CubeLayoutModel;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.game.misc.AdConfigHolder;
import app.stats.GameUtils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfoWrapper;

import java.util.ArrayList;
import java.util.List;

public class GameInfoCache {
    public static List<GameInfoWrapper> cachedWrappers = new ArrayList<>();

    public static void addGames(List<GameInfoWrapper> wrappers) {
        if (wrappers == null || wrappers.isEmpty()) {
            return;
        }

        synchronized (GameInfoCache.class) {
            for (GameInfoWrapper gameInfoWrapper : wrappers) {
                // Type 2 games are dropped only while allowTypeTwoGames is false, and a wrapper
                // with null info is never dropped here.
                if (!AdConfigHolder.allowTypeTwoGames
                        && gameInfoWrapper.getInfo() != null && gameInfoWrapper.getInfo().getType() == 2) {
                    BaseLogger.defaultInstance.debug("GameDataCachePool", "filter game: " + gameInfoWrapper.getInfo().getName());
                    continue;
                }

                boolean toAdd = true;
                // The scan also covers wrappers added earlier in this same call, so input [A, A]
                // on an empty cache keeps one A.
                for (GameInfoWrapper inCacheWrapper : cachedWrappers) {
                    if (TextUtils.equals(gameInfoWrapper.getGameId(), inCacheWrapper.getGameId())) {
                        toAdd = false;
                        break;
                    }
                }

                if (toAdd) {
                    cachedWrappers.add(gameInfoWrapper);
                }
            }
        }
    }

    public static void loadGames(List<String> gameIds, GameInfoCallback requestCallback) {
        if (!GameUtils.isNotEmpty(gameIds) || requestCallback == null) {
            return;
        }

        List<String> requestGameIds = new ArrayList<>();
        for (String id : gameIds) {
            boolean hasCache = false;
            synchronized (GameInfoCache.class) {
                for (GameInfoWrapper wrapper : cachedWrappers) {
                    // A wrapper that is present but holds null info does not count, so that id is
                    // requested again.
                    if (TextUtils.equals(id, wrapper.getGameId()) && wrapper.getInfo() != null) {
                        hasCache = true;
                    }
                }
            }
            if (!hasCache) {
                requestGameIds.add(id);
            }
        }

        // Games keep gameIds order and skip uncached ids: for ids [a, b] with only a cached, games
        // is [a] and only b is requested.
        final List<GameInfo> games = new ArrayList<>();
        for (String id : gameIds) {
            GameInfo game = findGameInfo(id);
            if (game != null) {
                games.add(game);
            }
        }

        if (requestGameIds.size() > 0) {
            CubeLayoutModel.requestGameInfo(requestGameIds, new GameListLoadCallback(games, requestCallback));
        } else {
            // Everything was cached, so the callback runs at once on the calling thread.
            requestCallback.onGamesLoaded(games);
        }
    }

    @Nullable
    public static GameInfo findGameInfo(String gameId) {
        synchronized (GameInfoCache.class) {
            for (GameInfoWrapper cache : cachedWrappers) {
                if (cache != null && TextUtils.equals(gameId, cache.getGameId())) {
                    GameInfo gameInfo = cache.getInfo();
                    if (gameInfo != null) {
                        return gameInfo.clone();
                    }
                }
            }
        }
        return null;
    }

    public interface GameInfoCallback {
        void onGamesLoaded(final List<GameInfo> games);
    }
}
