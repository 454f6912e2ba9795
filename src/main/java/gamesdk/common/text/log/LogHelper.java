package gamesdk.common.text.log;

import android.util.Log;

/** Logs a message followed by a value. */
public class LogHelper {

    public static void logWithValue(String message, int value, String tag) {
        Log.d(tag, message + value);
    }
}
