/*
 * Handles a reloaded game list for an H5 game activity. It compares the first returned game with
 * the cached entry for the activity's game id. If their landscape flags differ, it restarts the
 * game before launching the returned entry.
 */
package cmgame.sdk.ads.nativead;

import app.cmgame.CmGameSdk;
import app.gamedata.cache.GameInfoCache;
import app.stats.GameUtils;

import com.cmcm.cmgame.activity.BaseH5GameActivity;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.gamedata.bean.H5Extend;

import java.util.List;

public class H5GameListCallback implements GameInfoCache.GameInfoCallback {
    public final BaseH5GameActivity activity;

    public H5GameListCallback(BaseH5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGamesLoaded(List<GameInfo> gameInfoList) {
        if (GameUtils.isEmpty(gameInfoList)) {
            return;
        }
        // Only the first element is used; the rest of the list is ignored.
        GameInfo gameInfo = gameInfoList.get(0);
        if (gameInfo == null) {
            return;
        }
        GameInfo localGameInfo = GameInfoCache.findGameInfo(activity.gameId);
        // If no cached entry exists, nothing is compared and the game is not launched either.
        if (localGameInfo == null) {
            return;
        }

        H5Extend localExt = localGameInfo.getH5Extend();
        H5Extend serverExt = gameInfo.getH5Extend();
        // 对比前后是否变化（特别是横、坚屏类型变化）
        if (localExt != null && serverExt != null && localExt.isLandscapeGame() != serverExt.isLandscapeGame()) {
            // This runs only when both H5 extensions exist and their orientation differs. A
            // missing extension on either side skips the restart, but the launch below still
            // happens.
            activity.restartGame();
        }
        CmGameSdk.launchGame(gameInfo);
    }
}
