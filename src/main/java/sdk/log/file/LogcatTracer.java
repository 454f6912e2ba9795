/*
 * Sends each entry to Android logcat through android.util.Log. It uses the default level mask, so
 * verbose and debug entries are dropped unless levelMask changes.
 */
package sdk.log.file;

import android.util.Log;

public final class LogcatTracer extends BaseTracer {

    /**
     * Shared instance that TraceLogger dispatches every log call to.
     */
    public static final LogcatTracer INSTANCE = new LogcatTracer();

    public LogcatTracer() {
        super(FileTracer.LEVEL_DEFAULT, true, LogFilter.DEFAULT);
    }

    @Override
    public void write(int level, Thread thread, long clock, String tag, String message, Throwable throwable) {

        switch (level) {
            case FileTracer.LEVEL_VERBOSE: {
                Log.v(tag, message, throwable);
                break;
            }
            case FileTracer.LEVEL_DEBUG: {
                Log.d(tag, message, throwable);
                break;
            }
            case FileTracer.LEVEL_INFO: {
                Log.i(tag, message, throwable);
                break;
            }
            case FileTracer.LEVEL_WARN: {
                Log.w(tag, message, throwable);
                break;
            }
            // ERROR and ASSERT both go to Log.e; any value that is not a single level is ignored.
            case FileTracer.LEVEL_ERROR:
            case FileTracer.LEVEL_ASSERT: {
                Log.e(tag, message, throwable);
                break;
            }
            default:
                break;
        }
    }
}
