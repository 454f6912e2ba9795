package app.fenronia.core;

import auth.core.AuthManager;
import auth.core.SdkConfig;
import auth.core.util.DeviceUtils;
import auth.core.util.Logger2;
import auth.core.util.OaidStorage;
import auth.login.task.CacheManager;
import auth.login.task.ResultNotifier;

import android.content.Context;

import org.json.JSONObject;

/**
 * Records the startup of the one-key login's init and reports its outcome. The accountInit reply is
 * handled by OperatorDataTask, which calls back reportSuccess or reportFailure; both hand the
 * result to the session's ResultListener on the main thread and end the running init. Obtain it
 * only through getInstance.
 */
public class OperatorReporter {
    private static volatile OperatorReporter instance;

    /** The application context of the running init; OperatorDataTask stores the settings with it. */
    public Context context;

    public static OperatorReporter getInstance() {
        if (instance == null) {
            synchronized (OperatorReporter.class) {
                if (instance == null) {
                    instance = new OperatorReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Records when startup task taskId began (uptime and wall-clock time) and takes the application
     * context initSdk stored, which the init reply is stored with.
     */
    public void recordStartup(int taskId, long uptime, long wallTime) {
        context = CacheManager.getInstance().context;
        SdkConfig.lastUptime = uptime;
        SdkConfig.lastWallTime = wallTime;
        Logger2.info("ProcessFenroNiaLogger", "step", taskId, "startup", uptime - SdkConfig.uptimeStart, "time", wallTime,
                "initTimeOut", OaidStorage.getInt(context, "initTimeOut", 4));
    }

    /** Starts the number pre-check once init succeeded, with the event marker the app gave. */
    public void startPrefetch(Context context) {
        AuthManager.getInstance().startPreCheck(CacheManager.getInstance().eventMarker);
    }

    public void reportSuccess(int taskId, String message, boolean cached, String resultJson, long elapsed, long timeout) {
        Logger2.info("ProcessFenroNiaLogger", "init success taskId", taskId, "message", message,
                "cached", cached, "elapsed", elapsed, "timeout", timeout);
        finish(1022, resultJson);
    }

    /**
     * code is the module's own failure code (1002, 1007, 1014, 1019, 1032); innerCode and
     * innerDesc are what the server or the connection said.
     */
    public void reportFailure(int code, int taskId, String resultJson, String innerCode, String innerDesc, long elapsed, long timeout) {
        Logger2.error("ExceptionFenroNiaTask", "init failed code", code, "taskId", taskId,
                "innerCode", innerCode, "innerDesc", innerDesc, "elapsed", elapsed, "timeout", timeout);
        finish(code, resultJson);
    }

    /** The reply's retMsg, or the reply itself when it is not a JSON object with one. */
    public static String extractMessage(OperatorReporter reporter, String response) {
        try {
            String message = new JSONObject(response).optString("retMsg");
            if (message.length() > 0) {
                return message;
            }
        } catch (Exception e) {
            Logger2.debug("ProcessFenroNiaLogger", "extractMessage not json", e.toString());
        }
        return response;
    }

    private void finish(int code, String resultJson) {
        SdkConfig.initRunning.set(false);
        DeviceUtils.runOnMainThread(new ResultNotifier(CacheManager.getInstance(), code, resultJson));
    }
}
