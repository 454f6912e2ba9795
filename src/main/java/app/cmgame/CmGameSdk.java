/*
 * Holds the game module's shared GameConfig. launchGame picks a Context, tells the host page which
 * game starts, and then opens the game's page.
 */
package app.cmgame;

import android.content.Context;
import android.content.Intent;

import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import app.game.misc.AdConfigHolder;
import gamesdk.core.base.GameConfig;

/** Entry points of the game module: its config and opening a game. */
public class CmGameSdk {
    public static GameConfig gameConfig = new GameConfig();

    /** Opens the game's page. */
    public static void launchGame(GameInfo gameInfo) {
        // The current activity is preferred, and the app context is used only when there is no
        // activity.
        Context context = AdConfigHolder.activity != null ? AdConfigHolder.activity : AdConfigHolder.getContext();
        // With no context or no game, nothing happens and no error is reported.
        if (context == null || gameInfo == null) {
            return;
        }
        // The host hears of the game only when it implements OnPageCallback, and it hears before
        // the page opens.
        if (AdConfigHolder.host instanceof OnPageCallback) {
            ((OnPageCallback) AdConfigHolder.host).startGame(gameInfo.getName(), gameInfo.getGameId());
        }
        H5GameActivity.launch(context, gameInfo, null);
    }
}
