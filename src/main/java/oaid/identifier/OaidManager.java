/*
 * Chooses one provider from the device manufacturer and drives it through the support check,
 * initialisation and read. The constructor maps Build.MANUFACTURER to a numeric code held in the
 * shared static InviteStatsData.sdkVersionCode, then switches on that code to build the provider.
 * fetchOaid calls isSupported, init and getOaid in that order, records the outcome in the
 * supported and initialized fields, and returns null when a step fails or throws.
 */
package oaid.identifier;

import app.common.data.stats.InviteStatsData;

import android.content.Context;
import android.os.Build;

public class OaidManager {

    public static OaidManager instance;

    public Context appContext;
    public OaidProvider provider;
    public boolean initialized;
    public boolean supported;

    public OaidManager() {
        // 品牌映射：根据厂商获取对应的 SDK 类型
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        if (manufacturer.equals("SAMSUNG")) {
            InviteStatsData.sdkVersionCode = 10;
        }
        if (manufacturer.equals("XIAOMI")) {
            InviteStatsData.sdkVersionCode = 5;
        }
        if (manufacturer.equals("BLACKSHARK")) {
            InviteStatsData.sdkVersionCode = 4;
        }
        if (manufacturer.equals("IQOO")) {
            InviteStatsData.sdkVersionCode = 1;
        }
        if (manufacturer.equals("OPPO")) {
            InviteStatsData.sdkVersionCode = 0;
        }
        if (manufacturer.equals("VIVO")) {
            InviteStatsData.sdkVersionCode = 2;
        }
        if (manufacturer.equals("HONOR")) {
            InviteStatsData.sdkVersionCode = 6;
        }
        if (manufacturer.equals("MEIZU")) {
            InviteStatsData.sdkVersionCode = 9;
        }
        if (manufacturer.equals("REDMI")) {
            InviteStatsData.sdkVersionCode = 3;
        }
        if (manufacturer.equals("HUA_WEI")) {
            InviteStatsData.sdkVersionCode = 7;
        }
        if (manufacturer.equals("HUAWEI")) {
            InviteStatsData.sdkVersionCode = 8;
        }

        // 根据 SDK 类型实例化对应的 Provider
        switch (InviteStatsData.sdkVersionCode) {
            case 0:
                provider = new OppoOaidProvider();
                break;

            case 1:
            case 2:
                // IQOO、VIVO
                provider = new VivoOaidProvider();
                break;

            case 3:
            case 4:
            case 5:
                // 红米、黑鲨、小米：反射获取 OAID（ReflectOaidProvider）
                provider = new ReflectOaidProvider();
                break;

            case 6:
            case 7:
            case 8:
                // 荣耀、华为
                provider = new HuaweiOaidProvider();
                break;

            case 9:
                provider = new MeizuOaidProvider();
                break;
            case 10:
                // 三星
                provider = new SamsungOaidProvider();
                break;
        }

        supported = false;
        initialized = false;
    }

    // Checks support, initializes the provider and reads the OAID
    public static String fetchOaid(OaidManager manager, Context context) {

        if (manager.provider != null && context != null) {
            // The application context is stored rather than the caller's, and only when a provider
            // exists; a null context keeps any context stored earlier.
            manager.appContext = context.getApplicationContext();
        }

        boolean supported = false;
        try {
            if (manager.appContext != null && manager.provider != null) {
                supported = manager.provider.isSupported(manager.appContext);
            }
        } catch (Throwable t) {

        }

        manager.supported = supported;

        // init runs only when supported is true; otherwise initialized keeps its value from
        // earlier calls, which starts as false.
        if (supported) {
            manager.initialized = manager.provider.init(manager.appContext);
        }

        if (!manager.initialized) {
            return null;
        }

        try {
            if (manager.appContext != null && manager.provider != null && manager.initialized) {
                return manager.provider.getOaid(manager.appContext);
            }
        } catch (Throwable t) {
        }

        return null;
    }
}
