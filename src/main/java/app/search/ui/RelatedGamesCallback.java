/*
 * Receives the games loaded from the cache after a result tap. If GameUtils reports the list as
 * playable, it starts the first game. Otherwise it shows a short "not supported" toast using the
 * context captured at click time.
 */
package app.search.ui;

import android.content.Context;
import android.widget.Toast;

import app.gamedata.cache.GameInfoCache;
import app.stats.GameUtils;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.List;

public class RelatedGamesCallback implements GameInfoCache.GameInfoCallback {

    public final Context context;

    public RelatedGamesCallback(SearchResultAdapter adapter, Context context) {
        this.context = context;
    }

    @Override
    public void onGamesLoaded(List<GameInfo> games) {
        if (GameUtils.isPlayable(games)) {
            GameUtils.startGame(games.get(0), null);
        } else {
            Toast.makeText(context, context.getString(R.string.cmgame_sdk_not_support_game), Toast.LENGTH_SHORT).show();
        }
    }
}
