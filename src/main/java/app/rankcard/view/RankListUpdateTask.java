/*
 * Runnable, posted on the main looper, that passes the accumulated game list to the presenter's
 * view through showGames.
 */
package app.rankcard.view;

import java.util.List;

public class RankListUpdateTask implements Runnable {

    public final RankCardPresenter presenter;
    public final List games;

    public RankListUpdateTask(RankCardPresenter presenter, List games) {
        this.presenter = presenter;
        this.games = games;
    }

    @Override
    public void run() {
        ((RankCardView) presenter.view).showGames(games);
    }
}
