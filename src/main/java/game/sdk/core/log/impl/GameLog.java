package game.sdk.core.log.impl;

import android.util.Log;

/** Logcat logger of the game ad loaders. */
public class GameLog {
    public static final GameLog instance = new GameLog();

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
