package app.game.misc;

import android.app.Application;
import android.content.Context;

/**
 * The mini-game module's global state as its ad and task code reads it: the application, the
 * app id, the account and the banner listener (see AdConfigHolder for the settings).
 */
public final class MiniGameState {

    /** Told about banner ad events, when one is set. */
    public static Object adListener;

    private MiniGameState() {
    }

    public static Context getContext() {
        return AdConfigHolder.getContext();
    }

    public static Context getAppContext() {
        return AdConfigHolder.getAppContext();
    }

    public static Application getApplication() {
        return AdConfigHolder.getApplication();
    }

    public static String getAppId() {
        return AdConfigHolder.getAppId();
    }

    /** The module account's uid, 0 when it has none. */
    public static long getUserId() {
        return AdConfigHolder.getUid();
    }
}
