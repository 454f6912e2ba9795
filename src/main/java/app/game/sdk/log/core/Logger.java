/*
 * Sends debug and error messages to Logcat; callers share the one static instance.
 */
package app.game.sdk.log.core;

import android.util.Log;

/** Logcat logger of the game cards. */
public class Logger {
    public static final Logger instance = new Logger();

    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    public void e(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
