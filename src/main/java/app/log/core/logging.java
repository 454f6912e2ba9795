/*
 * A single shared instance writes info-level lines to Logcat.
 */
package app.log.core;

import android.util.Log;

/**
 * The app's logger: logging.instance.info(tag, message).
 */
public final class logging {

    public static final logging instance = new logging();

    private logging() {
    }

    public void info(String tag, String message) {
        // A null message prints as "null".
        Log.i(tag, String.valueOf(message));
    }
}
