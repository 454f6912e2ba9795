/*
 * Sends a line to logcat when toConsole is set, mapping its level onto Log.d, i, w or e. When
 * toFile is set and storageAvailable is true, it also appends the line with a timestamp, level and
 * tag to logFile. write is synchronized, so lines from several threads do not interleave in the
 * file.
 */
package com.cmcm.cmgame.common.log;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Writes the game module's log lines to logcat and/or to a file on external storage. */
public class OpLog {

    /** Log settings: which levels and tags go where. */
    public interface LogConfig {
        enum Level {
            DEBUG, INFO, WARN, ERROR, CORE
        }
    }

    /** Whether external storage can be written; set by the log settings. */
    public static volatile boolean storageAvailable;

    public static File logFile = new File(Environment.getExternalStorageDirectory(), "cmgamesdk/log.txt");

    public static synchronized void write(LogConfig.Level level, String tag, String message, boolean toConsole, boolean toFile) {
        if (toConsole) {
            switch (level) {
                case DEBUG:
                    Log.d(tag, message);
                    break;
                case INFO:
                // CORE has no logcat level of its own and goes out as info. ERROR falls to the
                // default case.
                case CORE:
                    Log.i(tag, message);
                    break;
                case WARN:
                    Log.w(tag, message);
                    break;
                default:
                    Log.e(tag, message);
                    break;
            }
        }
        if (toFile && storageAvailable && logFile != null) {
            File dir = logFile.getParentFile();
            // If the folder is missing and cannot be made, the file part is dropped without a
            // message. The console part has already run by then.
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                return;
            }
            // A new SimpleDateFormat is made on each call because that class is not thread-safe.
            // The US locale keeps the digits Western, with millisecond precision.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            // Opened in append mode and closed by try-with-resources after each line, so every
            // call reopens the file.
            try (FileWriter writer = new FileWriter(logFile, true)) {
                writer.write(time + " " + level + "/" + tag + ": " + message + "\n");
            } catch (IOException e) {
                Log.e("OpLog", "write log file failed", e);
            }
        }
    }
}
