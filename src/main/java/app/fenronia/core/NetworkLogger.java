/*
 * Reports the start, success and failure of a network switch through ReportManager, and checks
 * whether the installed APK carries the native library for one of the device's ABIs. The switch
 * methods do nothing until listener is set, and they treat it as an AuthContext: markSwitchStart
 * stamps the start time into its eventInfo, and the report methods forward that stamp with the
 * time elapsed since SdkConfig.startTimeMillis. hasNativeLibrary opens the APK as a zip and hands
 * the lookup to findSoFileEntry, which walks getSupportedAbis in order.
 */
package app.fenronia.core;

import auth.core.SdkConfig;
import auth.core.util.Logger2;
import auth.login.task.AuthContext;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NetworkLogger extends BaseLogger {
    public static volatile NetworkLogger instance;

    public interface Listener {
    }

    /**
     * Must be an AuthContext when set; the switch methods cast it without checking, so another
     * type throws ClassCastException.
     */
    public Listener listener;

    /**
     * Returns the base type, so callers cast to NetworkLogger to reach the reporting methods.
     */
    public static BaseLogger getInstance() {
        if (instance == null) {
            synchronized (NetworkLogger.class) {
                if (instance == null) {
                    instance = new NetworkLogger();
                }
            }
        }
        return instance;
    }

    /**
     * 网络切换 失败
     *
     * @param code    状态码
     * @param _result 原因
     */
    public final void reportSwitchFailure(int code, String _result) {
        // Reading the field once keeps the null check and the cast on the same object if another
        // thread reassigns it.
        Listener l = listener;
        if (l == null) return;
        AuthContext authContext = (AuthContext) l;
        Logger2.debug("NetworkFenroNiaLogger", "Switchfail code", code, "_result", _result);
        // Milliseconds since SDK start, passed twice to reportEvent.
        long interfaceTimer = System.currentTimeMillis() - SdkConfig.startTimeMillis;
        ReportManager.getInstance().reportEvent(code, authContext.APP_ID, 1, "0", "0", _result, authContext.eventInfo._interfaceStartTime, interfaceTimer, interfaceTimer, "0", _result
                , false, false);
    }

    /**
     * 网络切换 成功
     *
     * @param code    状态码
     * @param _result 原因
     */
    public final void reportSwitchSuccess(int code, String _result) {
        Listener l = listener;
        if (l == null) return;
        AuthContext authContext = (AuthContext) l;
        Logger2.debug("NetworkFenroNiaLogger", "Switchsuccess code", code, "_result", _result);
        long interfaceTimer = System.currentTimeMillis() - SdkConfig.startTimeMillis;
        // Differs from the failure report only in its two status strings, "1" here instead of "0".
        ReportManager.getInstance().reportEvent(code, authContext.APP_ID, 1, "0", "1", _result, authContext.eventInfo._interfaceStartTime, interfaceTimer, interfaceTimer, "1", _result
                , false, false);
    }

    /**
     * 标记开启网络切换
     */
    public final void markSwitchStart() {
        Listener l = listener;
        if (l == null) return;
        ((AuthContext) l).eventInfo._interfaceStartTime = "" + System.currentTimeMillis();
        Logger2.debug("NetworkFenroNiaLogger", "SwitchStart__");
    }


    public final ZipEntry findSoFileEntry(ZipFile z) {
        // A null or empty ABI list leaves nothing to search, so the result is null.
        if (getSupportedAbis() == null || getSupportedAbis().length <= 0) {
            return null;
        }
        for (String abi : getSupportedAbis()) {
            // With ABIs [arm64-v8a, armeabi-v7a], lib/arm64-v8a/libShanYCore.so is tried first;
            // the first entry that exists wins.
            String soFilePath = "lib/" + abi + "/libShanYCore.so";
            ZipEntry entry = z.getEntry(soFilePath);
            Logger2.debug("NetworkFenroNiaLogger", "getZipEntry cupABI=", abi);
            if (entry != null) {
                Logger2.debug("NetworkFenroNiaLogger", "getZipEntry ExistSoFile ABI=", abi);
                return entry;
            }
        }
        return null;
    }

    public boolean hasNativeLibrary(Context context) {
        boolean result = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info == null || info.sourceDir == null) {
                return false;
            }
            // If opening the APK throws, control lands in the catch with result still false.
            ZipFile zipfile = new ZipFile(info.sourceDir);
            try {
                result = true;
                if (findSoFileEntry(zipfile) == null) {
                    Logger2.debug("NetworkFenroNiaLogger", "not exist soFile");
                    result = false;
                }
            } finally {
                // If close throws after the search, the catch returns whatever the search decided.
                zipfile.close();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.debug("NetworkFenroNiaLogger", "isExistSoFile Exception_e=", e);
        }
        return result;
    }

    public final String[] getSupportedAbis() {
        // API 21 and up gives the ABI list in preference order; older releases expose only the two
        // legacy fields.
        if (Build.VERSION.SDK_INT >= 21) {
            return Build.SUPPORTED_ABIS;
        }
        return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
    }

}
