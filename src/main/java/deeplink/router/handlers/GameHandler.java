/*
 * Starts the single game named by the game_id query parameter. handle wraps the id in a
 * one-element list and asks GameInfoCache to load it, then carries on in the callback. If games
 * come back, the first one is started, tagged with report data built from launchFrom when that is
 * present. Otherwise a short toast says the game is not supported.
 */
package deeplink.router.handlers;

import app.gamedata.cache.GameInfoCache;
import app.stats.GameUtils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.GameItemReport;

import java.util.ArrayList;
import java.util.List;

import deeplink.router.UriHandler;

/**
 * game?game_id=...&launchFrom=...
 */
public class GameHandler implements UriHandler {

    @Override
    public boolean matches(Uri uri) {
        // Only game_id is required; launchFrom is optional.
        String gameid = uri.getQueryParameter("game_id");
        return !TextUtils.isEmpty(gameid);
    }

    @Override
    public void handle(Context context, Uri uri) {
        String gameid = uri.getQueryParameter("game_id");
        String launchFrom = uri.getQueryParameter("launchFrom");
        // An anonymous ArrayList subclass whose instance initializer adds the one id; capacity is
        // 1 because only one id is requested.
        List<String> newGameIds = new ArrayList<String>(1) {
            {
                add(gameid);
            }
        };

        GameInfoCache.loadGames(newGameIds, new GameInfoCache.GameInfoCallback() {
            @Override
            public void onGamesLoaded(List<GameInfo> newGameInfos) {
                if (GameUtils.hasGames(newGameInfos)) {
                    // Stays null when launchFrom is missing or empty, so startGame gets no
                    // external report data.
                    GameItemReport.ReportData externalPushInfo = null;
                    if (!TextUtils.isEmpty(launchFrom)) {
                        // launchFrom fills the first field; the other two strings are empty and
                        // both numbers are zero.
                        externalPushInfo = new GameItemReport.ReportData(launchFrom, "", "", 0, 0);
                    }
                    GameUtils.startGame(newGameInfos.get(0), externalPushInfo);
                } else {
                    // Uses the Context captured from handle, so that Context must still be usable
                    // when the callback runs.
                    Toast.makeText(context, context.getString(R.string.cmgame_sdk_not_support_game),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
