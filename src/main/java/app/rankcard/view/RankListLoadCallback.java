/*
 * Receives the result of fetching missing game infos. Fetched games are appended to the cached
 * list. In either outcome, the list is posted to the presenter's main-looper handler, so showGames
 * runs on the UI thread with whatever was found.
 */
package app.rankcard.view;

import gamesdk.cube.layout.CubeLayoutModel;
import app.stats.GameUtils;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.List;

public class RankListLoadCallback implements CubeLayoutModel.GameInfoCallback {

    public final RankCardPresenter presenter;
    public final List games;

    public RankListLoadCallback(RankCardPresenter presenter, List games) {
        this.presenter = presenter;
        this.games = games;
    }

    @Override
    public void onSuccess(List<GameInfo> games) {
        if (GameUtils.isNotEmpty(games)) {
            this.games.addAll(games);
        }
        presenter.handler.post(new RankListUpdateTask(presenter, this.games));
    }

    @Override
    public void onEmpty() {
        presenter.handler.post(new RankListUpdateTask(presenter, this.games));
    }
}
