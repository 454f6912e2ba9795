/*
 * Process-wide logger that sends each entry to logcat and, for levels within
 * FileTracer.LEVEL_DEFAULT, to a FileTracer. getInstance lazily builds the single instance, whose
 * constructor picks the log directory and creates the FileTracer with its worker thread. The
 * static shortcuts all go through getInstance, so the first log call pays the setup cost. The
 * first call after setup also writes a one-time header line.
 */
package sdk.log.file;

import android.os.Environment;
import android.text.TextUtils;

import sdk.config.data.impl.ConfigManager;
import app.util.StringUtils;
import app.task.serial.AppContext;

import java.io.File;

public class TraceLogger {

    public static TraceLogger instance;
    /**
     * Set when the instance is created. log clears it only after a non-empty header has been
     * written, so an empty header is retried on later calls.
     */
    public static boolean headerPending = false;
    public FileTracer fileTracer;

    //--------------------------------------------------------------------------------------------
    //
    //  Logger
    //
    //--------------------------------------------------------------------------------------------

    public TraceLogger() {

        // init file logger
        //
        File logFileRegion = null;
        String path = TracerConfig.logDirectory;

        try {

            LogFileStatus status = ConfigManager.RequestParams.getStatus();
            // External storage is chosen only when status exists and usedBytes exceeds
            // TracerConfig.maxLogFileSize, 8 * 1024 * 1024 = 8388608 bytes; otherwise the app's
            // files directory is used.
            boolean useExternalStorage = (status != null && status.usedBytes > TracerConfig.maxLogFileSize);

            if (useExternalStorage) {
                logFileRegion = new File(Environment.getExternalStorageDirectory(), path);
            } else {
                // With no application the parent is null, and the path is then taken relative to
                // the working directory.
                File dir = AppContext.getApplication() == null ? null : AppContext.getApplication().getFilesDir();
                logFileRegion = new File(dir, path);
            }

        } catch (Throwable e) {
            // Failures are reported straight to logcat, since the file tracer does not exist yet,
            // and FileTracer's directory may then be null.
            LogcatTracer.INSTANCE.dispatch(FileTracer.LEVEL_ERROR, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", "getLogFilePath:", e);
        }

        FileTracerConfig fileTracerConfig =
                new FileTracerConfig(
                        logFileRegion,
                        TracerConfig.rollingHours,
                        TracerConfig.maxBufferSize,
                        TracerConfig.charBufferSize,
                        "OpenSDK.Client.File.Tracer",
                        TracerConfig.flushIntervalMillis,
                        10,
                        TracerConfig.logSuffix,
                        TracerConfig.logRetentionMillis
                );

        fileTracer = new FileTracer(fileTracerConfig);
    }

    public static TraceLogger getInstance() {

        // Double-checked creation: only the thread that builds the instance sets headerPending.
        if (instance == null) {
            synchronized (TraceLogger.class) {
                if (instance == null) {
                    instance = new TraceLogger();
                    headerPending = true;
                }
            }
        }

        return instance;
    }

    public void log(int level, String tag, String msg, Throwable throwable) {

        if (headerPending) {

            String header = AppContext.getHeader();

            if (!TextUtils.isEmpty(header)) {

                String headerLine = StringUtils.concatParts(header, " SDK_VERSION:", "3.5.4.lite");

                // Without a file tracer this returns before logging anything, including the entry
                // itself.
                if (this.fileTracer == null) {
                    return;
                }

                LogcatTracer.INSTANCE.dispatch(FileTracer.LEVEL_ASSERT, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", headerLine, null);
                this.fileTracer.dispatch(FileTracer.LEVEL_ASSERT, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", headerLine, null);

                headerPending = false;
            }
        }

        // Logcat receives every entry, filtered only by its own mask.
        LogcatTracer.INSTANCE.dispatch(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, throwable);

        // Only levels inside LEVEL_DEFAULT reach the file; for example DEBUG gives 2 & 60 = 0 and
        // is skipped. FileTracer's own levelMask is checked again in dispatch.
        if ((level & FileTracer.LEVEL_DEFAULT) == level) {

            BaseTracer tracer = this.fileTracer;
            if (tracer == null) {
                return;
            }

            tracer.dispatch(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, throwable);
        }
    }

    //--------------------------------------------------------------------------------------------
    // Shortcuts
    //--------------------------------------------------------------------------------------------

    public static final void logVerbose(String tag, String message) {
        TraceLogger.getInstance().log(FileTracer.LEVEL_VERBOSE, tag, message, null);
    }

    public static final void logDebug(String tag, String message) {
        TraceLogger.getInstance().log(FileTracer.LEVEL_DEBUG, tag, message, null);
    }

    public static final void logInfo(String tag, String message) {
        TraceLogger.getInstance().log(FileTracer.LEVEL_INFO, tag, message, null);
    }

    public static final void logWarn(String tag, String message) {
        TraceLogger.getInstance().log(FileTracer.LEVEL_WARN, tag, message, null);
    }

    public static final void logError(String tag, String message) {
        TraceLogger.getInstance().log(FileTracer.LEVEL_ERROR, tag, message, null);
    }

    public static final void logErrorWithException(String tag, String msg, Throwable throwable) {
        TraceLogger.getInstance().log(FileTracer.LEVEL_ERROR, tag, msg, throwable);
    }
}
