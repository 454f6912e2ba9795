/*
 * Static helpers that read device, SIM, network and process facts through Android system services.
 * Reflection is used for telephony calls that are hidden or differ by API level. Most of them fall
 * back to a fixed value ("1", "-1", "-2", "", null or "Unknown_Operator") instead of throwing, so
 * callers must check for these. Operator detection is chained: getOperatorType asks the bundled
 * AuthnHelper first and may fall back to getOperatorTypeByImsi, which maps getImsi's
 * five-character code. Below API 24, getSubscriberId uses getSimSlotIndex and getSubId to find the
 * default data subscription.
 */
package auth.core.util;

import auth.common.util.AppUtils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.cmic.sso.sdk.auth.AuthnHelper;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

public class DeviceUtils {
    /**
     * Captured once at class load and used for every API-level branch below.
     */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    /*
     * 返回手机的sim信息
     *
     * @param context 上下文
     *
     * @return sim序列号
     *
     * */
    @SuppressLint("MissingPermission")
    public static String getSimSerial(Context context) {
        // Stays "1" when the permission is missing, the service or serial is null or empty, or any
        // exception such as a SecurityException is thrown.
        String str = "1";
        try {
            if (hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // getSimSerialNumber is called twice: once to test for null and once for the
                // value.
                String simSerialNumber = (telephonyManager != null ? telephonyManager.getSimSerialNumber() : null) != null ? telephonyManager.getSimSerialNumber() : "1";
                if (!AppUtils.isNullOrEmpty(simSerialNumber)) {
                    str = simSerialNumber;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("ExceptionFenroNiaTask","getSIMSerial  Exception_e=", e);
        }
        return str;
    }

    /*
     * 获取运行的app名字
     *
     * @param context 上下文
     *
     * @return app名称
     *
     * */
    public static synchronized String getAppName(Context context) {
        try {
            // labelRes is 0 when the manifest label is a literal string rather than a resource. In
            // that case getString throws and the method returns null.
            int i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            return context.getResources().getString(i);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("ExceptionFenroNiaTask","getAppName  Exception_e=", e);
            return null;
        }
    }

    /*
     * 获取默认卡的slotindex
     *
     * @param context
     * 上下文
     *
     * @return 默认卡SIM的slotindex
     *
     */
    @SuppressLint({"NewApi"})
    public static int getSimSlotIndex(Context context) {
        int i = -1;
        // The reflective path runs below API 22. It also runs on any API level when context is
        // null, since the public path needs a context.
        if (sdkInt < 22 || context == null) {
            try {
                Class cls = Class.forName("android.telephony.SubscriptionManager");
                Method declaredMethod;
                try {
                    // Tries the older hidden method name first and falls back to the newer one if
                    // it is absent.
                    declaredMethod = cls.getDeclaredMethod("getDefaultDataSubId");
                } catch (NoSuchMethodException unused) {
                    declaredMethod = cls.getDeclaredMethod("getDefaultDataSubscriptionId");
                }
                int intValue = ((Number) declaredMethod.invoke(null)).intValue();
                // On API 21 getSlotId takes a long, so the subscription id is widened before the
                // call.
                if (sdkInt == 21) {
                    return (Integer) cls.getDeclaredMethod("getSlotId", Long.TYPE).invoke(null, (long) intValue);
                }
                return (Integer) cls.getDeclaredMethod("getSlotId", Integer.TYPE).invoke(null, intValue);
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        } else {
            // From API 22 the public SubscriptionManager is used. A null manager, a missing
            // READ_PHONE_STATE or any exception yields -1.
            SubscriptionManager from = SubscriptionManager.from(context.getApplicationContext());
            if (from == null) {
                return -1;
            }
            try {
                if (hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                    // getDefaultDataSubscriptionInfo is looked up reflectively; when no default
                    // data subscription exists, i stays -1.
                    SubscriptionInfo subscriptionInfo = (SubscriptionInfo) Class.forName(from.getClass().getName()).getMethod("getDefaultDataSubscriptionInfo").invoke(from);
                    if (subscriptionInfo != null) {
                        i = subscriptionInfo.getSimSlotIndex();
                    }
                    return i;
                }
                return -1;
            } catch (Exception e2) {
                e2.printStackTrace();
                return -1;
            }
        }
    }

    /*
     * 返回默认数据卡的subscriberId(IMSI)
     *
     * @param context 上下文
     *
     * @return subscriberId，获取失败返回空串
     */
    public static String getSubscriberId(Context context) {
        int simSlotIndex = DeviceUtils.getSimSlotIndex(context);
        try {
            Method method;
            TelephonyManager telephonyManager;
            // From API 24 the public default data subscription id is used. Below that, getSubId
            // maps the slot index found above.
            int defaultDataSubscriptionId = sdkInt >= 24 ? SubscriptionManager.getDefaultDataSubscriptionId() : DeviceUtils.getSubId(simSlotIndex);
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> cls = telephonyManager.getClass();
            // The hidden getSubscriberId overload takes a long on API 21 and an int elsewhere.
            if (sdkInt == 21) {
                method = cls.getMethod("getSubscriberId", Long.TYPE);
            } else {
                method = cls.getMethod("getSubscriberId", Integer.TYPE);
            }
            // Without READ_PHONE_STATE the code falls through to the final return. That path, a
            // null result and any exception all give an empty string.
            if (DeviceUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                Object invoke = method.invoke(telephonyManager, defaultDataSubscriptionId);
                if (invoke != null) {
                    return invoke.toString();
                }
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return "";
    }

    /*
     * 返回imei
     *
     * */
    public static String getImei(Context context, int i) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Calls getImei(int) reflectively with i as the slot. A missing method or any
            // exception gives "", but a null IMEI comes back as null.
            return (String) telephonyManager.getClass().getMethod("getImei", Integer.TYPE).invoke(telephonyManager, i);
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Runs r synchronously when already on the main thread and posts it otherwise, so a background
     * caller returns before r has run.
     */
    public static void runOnMainThread(Runnable r) {
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    /*
     * 判定 上下文环境 是都有权限
     *
     * @param context 上下文
     *
     * @param permission 安卓权限
     *
     * @return true 有权限  false  没权限
     *
     * */
    public static boolean hasPermission(Context context, String permission) {
        // Checks the granted state through PackageManager for this package. A null context throws
        // here, which is why callers wrap this call in try blocks.
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /*
     * 判定是否主进程
     *
     * @return true : 主进程  false ： 其他进行
     * */
    public static synchronized boolean isMainProcess(Context context) {
        // z starts as true, so any exception or unknown name counts as the main process.
        boolean z = true;
        try {
            String packageName = context.getPackageName();
            String processName = DeviceUtils.getProcessName(context);
            // Returns false only when both names are known, the process name is not
            // getProcessName's "1" fallback, and the two differ. For example, package "com.a"
            // running in process "com.a:push" gives false.
            if (packageName != null && processName != null && !"1".equals(processName) && !packageName.equals(processName)) {
                z = false;
                Logger2.error("ExceptionFenroNiaTask","Not called by the main process");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("ExceptionFenroNiaTask","checkProcess Exception", e);
        }
        return z;
    }

    /*
     * 获取进程
     * */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int mypid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        // "1" is returned when the process list is null or empty, or when no entry has this pid.
        String name = "1";
        if (processInfos != null && processInfos.size() > 0) {
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                // The loop does not stop at the first match, so a later entry with the same pid
                // would replace the name.
                if (mypid == info.pid) {
                    name = info.processName;
                }
            }
        }
        return name;
    }

    /*
     * 获取手机的本地ipv4地址
     *
     * @return ip
     * */
    public static String getLocalIp() {
        String ipaddress = "";
        try {
            List<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            // Scans every interface and keeps overwriting, so the last non-loopback IPv4 address
            // found wins. The result is "" when there is none or a SocketException occurs.
            for (NetworkInterface intf : networkInterfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress() && (addr instanceof Inet4Address)) {
                        ipaddress = addr.getHostAddress();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        return ipaddress;
    }

    /*
     * 返回wifi的 ip
     *
     * @param wifiManager wifi连接管理器
     * */
    public static String getWifiIp(WifiManager wifiManager) {
        String ip = "";
        try {
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();
            if (wifiinfo == null) {
                return ip;
            }
            int ipAddress = wifiinfo.getIpAddress();
            ip = (ipAddress & 0xFF) + "." +
                    ((ipAddress >> 8) & 0xFF) + "." +
                    ((ipAddress >> 16) & 0xFF) + "." +
                    (ipAddress >> 24 & 0xFF);
            if (ip == null) {
                return "";
            }
            return ip;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /*
     * 判定app是在前台还是后台
     *
     * @return true 在前台  false在后台
     * */
    public static boolean isAppForeground(Context context) {
        boolean flag = false;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Above API 20, the app counts as foreground when a process with importance 100
            // (IMPORTANCE_FOREGROUND) lists this package. Older platforms compare the top activity
            // of the most recent task.
            if (Build.VERSION.SDK_INT > 20) {
                List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
                if (appProcesses != null && appProcesses.size() > 0) {
                    for (ActivityManager.RunningAppProcessInfo RunningAppProcessInfo : appProcesses) {
                        if (RunningAppProcessInfo.importance == 100) {
                            for (String pkgName : RunningAppProcessInfo.pkgList) {
                                if (pkgName.equals(context.getPackageName())) {
                                    flag = true;
                                }
                            }
                        }
                    }
                }
            } else if (activityManager.getRunningTasks(1).get(0).topActivity.getPackageName().equals(context.getPackageName())) {
                flag = true;
            }
        } catch (Exception e) {
            // Any failure, such as an empty task list on older platforms, leaves flag false.
            e.printStackTrace();
            Logger2.error("ExceptionFenroNiaTask","getRunningAppProcesses  Exception_e=", e);
        }
        return flag;
    }

    public static String getOperatorType(Context context) {
        try {
            // operatorType comes from the bundled AuthnHelper's network-type JSON; optString gives
            // "" when the key is absent.
            JSONObject jSONObject = AuthnHelper.getInstance(context).getNetworkType(context);
            String optString = jSONObject.optString("operatorType");
            // The stored "cmccfn" setting, "1" by default, picks the strategy. "2" trusts the JSON
            // value alone. "1" trusts it only when AppUtils.isValidString accepts it and otherwise
            // uses the IMSI lookup. Any other value always uses the IMSI lookup.
            String configValue = PrefsUtils.getString(context, "cmccfn", "1");
            if ("2".contentEquals(configValue)) {
                // 65535 marks "no match". Hash codes 49, 50 and 51 are those of "1", "2" and "3";
                // each is confirmed by equals and mapped to index 0, 1 or 2.
                char c = 65535;
                int hashCode = optString.hashCode();
                if (hashCode != 49) {
                    if (hashCode != 50) {
                        if (hashCode == 51 && optString.equals("3")) {
                            c = 2;
                        }
                    } else if (optString.equals("2")) {
                        c = 1;
                    }
                } else if (optString.equals("1")) {
                    c = 0;
                }
                // Indexes 0, 1 and 2 become "CMCC", "CUCC" and "CTCC". Anything else, for example
                // operatorType "4" or "", becomes "Unknown_Operator".
                if (c == 0) {
                    return "CMCC";
                }
                if (c != 1) {
                    return c != 2 ? "Unknown_Operator" : "CTCC";
                }
                return "CUCC";
            } else if ("1".contentEquals(configValue)) {
                if (AppUtils.isValidString(optString)) {
                    // Same string-to-index mapping as in the "2" branch above.
                    char c2 = 65535;
                    int hashCode2 = optString.hashCode();
                    if (hashCode2 != 49) {
                        if (hashCode2 != 50) {
                            if (hashCode2 == 51 && optString.equals("3")) {
                                c2 = 2;
                            }
                        } else if (optString.equals("2")) {
                            c2 = 1;
                        }
                    } else if (optString.equals("1")) {
                        c2 = 0;
                    }
                    if (c2 == 0) {
                        return "CMCC";
                    }
                    if (c2 != 1) {
                        return c2 != 2 ? "Unknown_Operator" : "CTCC";
                    }
                    return "CUCC";
                }
                return DeviceUtils.getOperatorTypeByImsi(context);
            } else {
                return DeviceUtils.getOperatorTypeByImsi(context);
            }
        } catch (Exception e) {
            // Any exception, such as a null JSON object from getNetworkType, yields
            // "Unknown_Operator".
            e.printStackTrace();
            Logger2.error("ExceptionFenroNiaTask","getOperatorType  Exception_e=", e);
            return "Unknown_Operator";
        }
    }

    public static String getOperatorTypeByImsi(Context context) {
        try {
            // getImsi's "-1" and "-2" fallbacks, an empty operator string and any unlisted code
            // all reach the default "Unknown_Operator". An exception thrown inside getImsi is
            // caught below.
            String imsi = DeviceUtils.getImsi(context);
            switch (imsi) {
                case "46000":
                case "46002":
                case "46004":
                case "46007":
                case "46008":
                case "46013":
                    return "CMCC";
                case "46001":
                case "46006":
                case "46009":
                case "46010":
                    return "CUCC";
                case "46003":
                case "46005":
                case "46011":
                case "46012":
                    return "CTCC";
                default:
                    return "Unknown_Operator";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "Unknown_Operator";
        }
    }

    public static String getImsi(Context context) {
        // "-2" means there is no context, no telephony service, or a SIM whose state is not 5
        // (SIM_STATE_READY).
        if (context == null) {
            return "-2";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null || telephonyManager.getSimState() != 5) {
            return "-2";
        }
        // A non-null SIM operator string is returned as is. Only a null value, mapped to "-1",
        // leads to the subscriber-id check below.
        String simOperator = telephonyManager.getSimOperator();
        if (simOperator == null) {
            simOperator = "-1";
        }
        if (simOperator.equals("-1")) {
            // This call is not wrapped in a try here, so a SecurityException propagates to the
            // caller; getOperatorTypeByImsi catches it.
            String subscriberId = telephonyManager.getSubscriberId();
            if (subscriberId != null && !subscriberId.equals("")) {
                // Only one of the listed five-character prefixes is returned. An unlisted prefix,
                // or an empty or null subscriber id, returns "-1".
                if (subscriberId.startsWith("46000")) {
                    return "46000";
                }
                if (subscriberId.startsWith("46001")) {
                    return "46001";
                }
                if (subscriberId.startsWith("46002")) {
                    return "46002";
                }
                if (subscriberId.startsWith("46003")) {
                    return "46003";
                }
                if (subscriberId.startsWith("46004")) {
                    return "46004";
                }
                if (subscriberId.startsWith("46005")) {
                    return "46005";
                }
                if (subscriberId.startsWith("46006")) {
                    return "46006";
                }
                if (subscriberId.startsWith("46007")) {
                    return "46007";
                }
                if (subscriberId.startsWith("46008")) {
                    return "46008";
                }
                if (subscriberId.startsWith("46009")) {
                    return "46009";
                }
                if (subscriberId.startsWith("46010")) {
                    return "46010";
                }
                if (subscriberId.startsWith("46011")) {
                    return "46011";
                }
                if (subscriberId.startsWith("46012")) {
                    return "46012";
                }
                return subscriberId.startsWith("46013") ? "46013" : simOperator;
            }
        }
        return simOperator;
    }

    /**
     * 获取指定sim卡的SubId
     */
    @SuppressLint({"NewApi"})
    public static int getSubId(int slotId) {
        // Calls the hidden SubscriptionManager.getSubId(int) reflectively and uses the first
        // element of the array it returns: long[] on API 21 and int[] otherwise.
        Object obj = null;
        try {
            // 反射调用 SubscriptionManager.getSubId
            obj = Class.forName("android.telephony.SubscriptionManager").getDeclaredMethod("getSubId", Integer.TYPE).invoke(null, slotId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If reflection fails or returns null, the slot id itself is returned unchanged; for
        // example, slot 0 gives 0.
        if (obj != null) {
            if (sdkInt == 21) {
                return (int) ((long[]) obj)[0];
            }
            slotId = ((int[]) obj)[0];
        }
        return slotId;
    }

}
