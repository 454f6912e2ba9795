/*
 * Receives the result of asking the server about game ids that the local cache missed. It adds any
 * server games to the list the presenter already filled from the cache, then posts the combined
 * list to the card view through the presenter's main-thread handler. On an empty result it still
 * posts the cache-only list and logs an error.
 */
package app.cmgame.cube.card;

import gamesdk.cube.layout.CubeLayoutModel;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.stats.GameUtils;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.List;

public class GameListCallback implements CubeLayoutModel.GameInfoCallback {
    public final GroupCardPresenter owner;

    /**
     * This is the same list instance the presenter built from cache hits; onSuccess adds to it in
     * place.
     */
    public final List games;

    @Override
    public void onEmpty() {
        // With nothing from the server, the cache hits are still shown, and the view ignores an
        // empty list.
        owner.mainHandler.post(new GameListRunnable(owner, games));
        BaseLogger.defaultInstance.error("OneThreeCardPresenter", "requestGameInfo onFailed");
    }

    @Override
    public void onSuccess(List<GameInfo> serverGames) {
        // A null or empty server result leaves the cached list unchanged.
        if (GameUtils.isNotEmpty(serverGames)) {
            games.addAll(serverGames);
        }

        owner.mainHandler.post(new GameListRunnable(owner, games));
    }

    public GameListCallback(GroupCardPresenter owner, List games) {
        this.owner = owner;
        this.games = games;
    }
}
