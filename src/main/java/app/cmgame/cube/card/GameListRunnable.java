/*
 * Hands a game list to the presenter's view when run, so callbacks can deliver results on the
 * thread of the handler it is posted to.
 */
package app.cmgame.cube.card;

import java.util.List;

public class GameListRunnable implements Runnable {
    public final GroupCardPresenter owner;

    public final List games;

    @Override
    public void run() {
        owner.view.setGames(games);
    }

    public GameListRunnable(GroupCardPresenter owner, List games) {
        this.owner = owner;
        this.games = games;
    }
}
