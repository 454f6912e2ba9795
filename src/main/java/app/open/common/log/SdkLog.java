package app.open.common.log;

import android.util.Log;

/**
 * Log of the SDK helpers, written to logcat at the given level.
 */
public final class SdkLog {

    private static final SdkLog INSTANCE = new SdkLog();

    private SdkLog() {
    }

    public static SdkLog getInstance() {
        return INSTANCE;
    }

    /**
     * Writes one line at a logcat priority (Log.VERBOSE ... Log.ERROR); the error, when given,
     * follows with its stack trace.
     */
    public void log(int priority, String tag, String msg, Throwable error) {
        String text = error == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(error);
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, priority)), tag, text);
    }

    public static void logDebug(String tag, String msg) {
        INSTANCE.log(Log.DEBUG, tag, msg, null);
    }

    public static void logInfo(String tag, String msg) {
        INSTANCE.log(Log.INFO, tag, msg, null);
    }

    public static void logWarn(String tag, String msg) {
        INSTANCE.log(Log.WARN, tag, msg, null);
    }

    public static void logError(String tag, String msg, Throwable error) {
        INSTANCE.log(Log.ERROR, tag, msg, error);
    }
}
