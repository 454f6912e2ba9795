package auth.login.task;

import auth.core.SdkConfig;
import auth.core.util.Logger2;
import auth.core.util.OaidStorage;
import auth.login.callback.EventMarker;
import auth.login.callback.LoginEventMarker;
import auth.login.callback.StatusCallback;

import android.content.Context;
import android.view.View;

import com.cmic.sso.sdk.auth.AuthnHelper;

import java.util.concurrent.ExecutorService;

/**
 * Shared state of the one-key login: the application context and app id given to initSdk, the
 * operator helper, the executor of the startup tasks, the event markers, and the login container
 * view of the authorization page. It is the process-wide AuthSession the startup and result tasks
 * work on. Obtain it only through getInstance.
 */
public class CacheManager extends AuthSession {
    private static volatile CacheManager instance;

    public Context context;
    public String appId;
    public AuthnHelper authHelper;
    public ExecutorService executor;
    public EventMarker eventMarker;
    public LoginEventMarker loginEventMarker;
    /** The container of the login views on the authorization page; null while none is shown. */
    public View loginContainer;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /** Keeps the app id and stores it, so a later process start finds the same one. */
    public void setAppId(Context context, String appId) {
        this.appId = appId;
        this.prefs = context;
        OaidStorage.putString(context, "appId", appId);
    }

    public void setClickListener(StatusCallback listener) {
        SdkConfig.clickListener = listener;
    }

    /**
     * Logs one step of the flow (step 2: pre-check start) with its time since the SDK started and
     * its wall-clock time.
     */
    public void logEvent(int step, String info, long uptime, long wallTime) {
        Logger2.info("ProcessFenroNiaLogger", "step", step, "info", info,
                "elapsed", uptime - SdkConfig.uptimeStart, "time", wallTime);
    }

    /**
     * Forgets the cached init result and uuid, so the next init asks the server again (used when
     * the operator switches change).
     */
    public void clear(Context context) {
        OaidStorage.putBoolean(context, "isInitCache", false);
        OaidStorage.put(context, "uuid", "");
    }
}
