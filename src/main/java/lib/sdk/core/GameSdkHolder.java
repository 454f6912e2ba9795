package lib.sdk.core;

import android.util.Log;

import app.cmgame.AccountManager;
import app.cmgame.GameTokenManager;
import app.game.misc.AdConfigHolder;
import app.gamedata.cache.AppConfig;

import lib.sdk.core.pop.PopController;

/**
 * State of the mini-game module on the game page: whether the module was set up (it has its
 * context), when the account was last set up, the page's pop-up menu and the game settings.
 */
public final class GameSdkHolder {

    /** True once the module has its context (set when the SDK is initialised). */
    public static boolean initialized = AdConfigHolder.getContext() != null;

    /** When initAccountInfo last ran (ms). */
    public static long initAccountTime;

    /** The pop-up menu of the game page shown now; null when there is none. */
    public static PopController config;

    /** The module's game settings, when the app gave some. */
    public static AppConfig gameConfig;

    private GameSdkHolder() {
    }

    /**
     * Sets up the game account: logs in (or restores the login) when needed, then fetches the
     * token the H5 games use.
     */
    public static void initAccountInfo() {
        AccountManager account = AccountManager.Holder.INSTANCE;
        if (account.isLoggedIn()) {
            GameTokenManager.requestH5GameToken(null);
            return;
        }
        account.loginOrRestore((success, error) -> {
            if (Boolean.TRUE.equals(success)) {
                GameTokenManager.requestH5GameToken(null);
            } else {
                Log.w("GameSdkHolder", "game account login failed: " + error);
            }
        });
    }
}
