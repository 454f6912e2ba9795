/*
 * Writes debug and info lines under one fixed tag; String.valueOf turns a null message into the
 * text "null" before logging.
 */
package sdk.core.main.util;

import android.util.Log;

/**
 * The app's debug log under one tag.
 */
public final class LogUtil {

    private static final String TAG = "YouZhuan";

    private LogUtil() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
