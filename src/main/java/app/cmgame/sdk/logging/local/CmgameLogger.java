/*
 * Sends log calls to OpLog tagged with their level, and the throwable variants first append the
 * stack trace after a newline. writeLog picks console output, file output or no output from debug
 * mode, the storage state and the file sets parsed by LocalLogSettings.
 */
package app.cmgame.sdk.logging.local;

import app.game.misc.DebugSettings;

import android.util.Log;

import com.cmcm.cmgame.common.log.OpLog;

public class CmgameLogger extends BaseLogger {
    /**
     * Built when the class is initialized, so its constructor sets OpLog.storageAvailable before
     * writeLog reads it; writeLog casts this field, so it must remain a LocalLogSettings.
     */
    public static OpLog.LogConfig localLogSettings = new LocalLogSettings();

    @Override
    public void errorWithThrowable(String tag, String message, Throwable e) {
        writeLog(OpLog.LogConfig.Level.ERROR, tag, message + "\n" + Log.getStackTraceString(e));
    }

    @Override
    public void infoWithThrowable(String tag, String message, Throwable e) {
        writeLog(OpLog.LogConfig.Level.INFO, tag, message + "\n" + Log.getStackTraceString(e));
    }

    public void writeLog(OpLog.LogConfig.Level level, String tag, String message) {
        // Debug mode gives 6, both outputs, and no storage gives 0, so nothing is written.
        // Otherwise console is on, and CORE, a listed level or a listed tag adds file: WARN with a
        // tag in fileTags gives 6, while DEBUG with neither listed gives 2.
        int type;
        if (DebugSettings.isDebugMode()) {
            type = 6;
        } else if (!OpLog.storageAvailable) {
            type = 0;
        } else {
            LocalLogSettings settings = (LocalLogSettings) localLogSettings;
            boolean toFile = level == OpLog.LogConfig.Level.CORE || settings.fileLevels.contains(level)
                    || settings.fileTags.contains(tag);
            // bit 4 = file output, bit 2 = console output (always on here)
            type = (toFile ? 4 : 0) | 2;
        }
        if ((type & 6) == 6) {
            OpLog.write(level, tag, message, true, true);
        } else if ((type & 2) == 2) {
            OpLog.write(level, tag, message, true, false);
        } else if ((type & 4) == 4) {
            OpLog.write(level, tag, message, false, true);
        }
    }

    @Override
    public void debug(String tag, String message) {
        writeLog(OpLog.LogConfig.Level.DEBUG, tag, message);
    }

    @Override
    public void info(String tag, String message) {
        writeLog(OpLog.LogConfig.Level.INFO, tag, message);
    }

    @Override
    public void error(String tag, String message) {
        writeLog(OpLog.LogConfig.Level.ERROR, tag, message);
    }

    @Override
    public void warn(String tag, String message) {
        writeLog(OpLog.LogConfig.Level.WARN, tag, message);
    }
}
