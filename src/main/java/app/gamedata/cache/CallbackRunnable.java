/*
 * Pairs a callback with a games list so that running it, on whichever thread does, passes that
 * list to onGamesLoaded.
 */
package app.gamedata.cache;

import java.util.List;

public final class CallbackRunnable implements Runnable {

    public final GameInfoCache.GameInfoCallback callback;
    public final List games;

    public CallbackRunnable(GameInfoCache.GameInfoCallback callback, List games) {
        this.callback = callback;
        this.games = games;
    }

    @Override
    public void run() {
        this.callback.onGamesLoaded(this.games);
    }
}
