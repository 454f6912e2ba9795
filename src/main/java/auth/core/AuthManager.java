/*
 * Process-wide singleton entry point that sets up the login SDK and its shared state. initSdk
 * stores the application context and listener in CacheManager. Then, only in the main process, it
 * registers the app id and schedules one StartupTimingTask on CacheManager's single-thread
 * executor, guarded by SdkConfig.initRunning. startPreCheck reads the stored context and helper
 * back and copies them into AuthCore, so it relies on initSdk having run first. setDebug pushes
 * one flag into SdkConfig and three bundled libraries, and closeAuthPage dismisses any open
 * authorization screen.
 */
package auth.core;

import auth.common.util.AppUtils;
import auth.login.callback.EventMarker;
import auth.login.callback.LoginEventMarker;
import auth.login.callback.StatusCallback;
import auth.core.sdk.AuthCore;
import auth.login.task.CacheManager;
import auth.login.task.StartupTimingTask;
import auth.core.util.DeviceUtils;
import auth.core.util.Logger2;

import android.content.Context;
import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.sdk.base.module.manager.SDKManager;
import com.unikuwei.mianmi.account.shield.UniAccountHelper;

import java.util.concurrent.Executors;

public class AuthManager {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed object to
     * other threads.
     */
    public static volatile AuthManager instance;

    /**
     * The two dismissals are independent and null-guarded, so calling this with no page open does
     * nothing. The second one checks that Oooo0oo and the value its get() returns are both
     * non-null before calling finish().
     */
    public void closeAuthPage(){
        AuthnHelper authnHelper = CacheManager.getInstance().authHelper;
        if (authnHelper != null){
            authnHelper.quitAuthActivity();
        }
        if (ShanYanOneKeyActivity.Oooo0oo != null && ShanYanOneKeyActivity.Oooo0oo.get() != null) {
            ShanYanOneKeyActivity.Oooo0oo.get().finish();
        }
    }

    public void startPreCheck(EventMarker eventMarker) {
        CacheManager instance = CacheManager.getInstance();
        instance.eventMarker = eventMarker;
        AuthCore authCore = AuthCore.getInstance();
        Context context = instance.context;
        AuthnHelper authnHelper = instance.authHelper;
        authCore.context = context;
        authCore.authHelper = authnHelper;
        // AuthCore's retry count is reset to zero on every pre-check, whatever process this runs
        // in.
        authCore.retryCount = 0;
        // In a secondary process the method stops after the setup above: no event is logged and no
        // permission is checked.
        if (DeviceUtils.isMainProcess(context)) {
            instance.logEvent(2, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
            String[] strArr = {"android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_NETWORK_STATE", "android.permission.CHANGE_WIFI_STATE", "android.permission.READ_PHONE_STATE"};
            Context context2 = instance.context;
            try {
                // The bound of 5 matches the array length. Each permission is only logged as
                // granted or lacking; nothing is requested or enforced.
                for (int i = 0; i < 5; i++) {
                    String str = strArr[i];
                    boolean hasPermission = DeviceUtils.hasPermission(context2, str);
                    if (hasPermission) {
                        Logger2.info("CheckPermissionFenroNiaTask","getPermission success:", str);
                    } else {
                        Logger2.info("CheckPermissionFenroNiaTask","getPermission lacks:", str);
                    }
                }
            } catch (Exception e) {
                // Any failure inside the loop, such as hasPermission on a null stored context,
                // skips the remaining checks and is logged here.
                e.printStackTrace();
                Logger2.error("ExceptionFenroNiaTask", "getPermission Exception_e:", e);
            }
        }
    }

    /*
     *  开始初始化sdk
     * */
    public void initSdk(final Context context, final String str, LoginEventMarker eventMarker) {
        CacheManager instance = CacheManager.getInstance();
        // This call sits outside the try, so a null context throws to the caller instead of being
        // logged.
        Context applicationContext = context.getApplicationContext();
        try {
            instance.loginEventMarker = eventMarker;
            instance.context = applicationContext;
            // state is reset to 0 on every call, even when the caller is not the main process.
            SdkConfig.state = 0;
            if (DeviceUtils.isMainProcess(applicationContext)) {
                Logger2.info("ProcessFenroNiaLogger","initialization start_version", "2.3.2.8", "_appId", str, "_packageSign", AppUtils.getAppSignatureMd5(applicationContext), "_packageName", AppUtils.getSafePackageName(applicationContext));
                // The executor is created once and reused by later calls.
                if (instance.executor == null) {
                    instance.executor = Executors.newSingleThreadExecutor();
                }
                instance.setAppId(applicationContext, str);
                StartupTimingTask startupTimingTask = new StartupTimingTask(instance, 1);
                // getAndSet(true) lets only the caller that finds the flag false submit the task.
                // While the flag stays true, repeat calls just log, and nothing in this method
                // clears it.
                if (!SdkConfig.initRunning.getAndSet(true)) {
                    instance.executor.execute(startupTimingTask);
                } else {
                    Logger2.error("ExceptionFenroNiaTask", "initialization is in progress");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("ExceptionFenroNiaTask", "initialization Exception_e", e);
        }
    }

    /**
     * Double-checked locking: the unlocked null check skips the lock once the instance exists, and
     * the second check inside the lock stops two racing threads from each creating one.
     */
    public static AuthManager getInstance() {
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    /**
     * Applies one debug flag in a single call to SdkConfig and to the logging of the three bundled
     * libraries.
     */
    public void setDebug(boolean bool) {
        SdkConfig.debugEnabled = bool;
        SDKManager.setDebug(bool);
        UniAccountHelper.getInstance().setLogEnable(bool);
        AuthnHelper.setDebugMode(bool);
    }

    /**
     * Only forwards the listener to CacheManager.setClickListener.
     */
    @Deprecated
    public void setOnClickPrivacyListener(StatusCallback listener){
        CacheManager.getInstance().setClickListener(listener);
    }
}
