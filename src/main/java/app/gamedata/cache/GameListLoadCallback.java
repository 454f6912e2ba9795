/*
 * Adapts CubeLayoutModel's result callback to GameInfoCache's callback. It holds a list of
 * already-collected games and either appends the newly loaded GameInfo entries or leaves the list
 * as it is. Both outcomes post a CallbackRunnable to the main looper, so the wrapped callback is
 * delivered on the UI thread whatever thread reports the result.
 */
package app.gamedata.cache;

import gamesdk.cube.layout.CubeLayoutModel;

import android.os.Handler;
import android.os.Looper;

import app.stats.GameUtils;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.List;

public final class GameListLoadCallback implements CubeLayoutModel.GameInfoCallback {
    public final GameInfoCache.GameInfoCallback callback;
    public final List games;

    public GameListLoadCallback(List games, GameInfoCache.GameInfoCallback callback) {
        this.games = games;
        this.callback = callback;
    }

    @Override
    public void onEmpty() {
        // 不拼接，直接回调
        GameInfoCache.GameInfoCallback callback = this.callback;
        List games = this.games;
        new Handler(Looper.getMainLooper()).post(new CallbackRunnable(callback, games));
    }

    @Override
    public void onSuccess(List<GameInfo> gameInfos) {
        // Appends into the same list object passed to the constructor, so the caller's list is
        // modified in place. A null or empty result adds nothing but still triggers the callback.
        if (GameUtils.isNotEmpty(gameInfos)) {
            // 补充结果
            games.addAll(gameInfos);
        }
        // 回调
        GameInfoCache.GameInfoCallback callback = this.callback;
        List games = this.games;
        new Handler(Looper.getMainLooper()).post(new CallbackRunnable(callback, games));
    }
}
