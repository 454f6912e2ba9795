/*
 * Static helpers for a login and game SDK: device and app identity (signature MD5, process name,
 * ROM name and version, a device report), window and view layout, privacy-consent text, HTTP, file
 * and crypto utilities, JSON log conversion and page-state shortcuts. The methods are mostly
 * independent, but they share mutable static state. setApplication and getApplicationContext keep
 * the process Application. getRomVersion caches into romName and romVersion. setPrivacyText
 * rewrites the protocol strings and spanBuilder on every call. The layout helpers treat -1 as "not
 * set" and convert dp to px through dpToPixels.
 */
package app.cyratra.utils;

import app.widget.StateViewFactory;
import app.ui.binding.DateSelectBinding;
import app.data.model2.ExtraTab;
import app.data.model2.ReportUtils;
import app.cmgame.CmGameSdk;
import telsalia.TelsaLiaStub;
import app.stats.GameUtils;
import app.stats.LoadWebViewEvent;
import app.stats.EventRecord;
import gamesdk.core.base.GameConfig;
import app.game.misc.AdConfigHolder;
import app.game.misc.AdHelper;
import app.game.misc.AppInfoUtils;
import app.cmgame.device.SystemProp;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.shortcut.game.ShortcutPermissions;
import app.game.task.adapter.GameCjsRankAdapter;
import app.game.task.adapter.PopupHolder;
import app.game.task.adapter.RankItemClickListener;
import app.game.task.adapter.RankTabAdapter;
import app.fenronia.core.AuthLogRecord;
import app.fenronia.core.EventLogRecord;
import app.fenronia.core.PrivacyClickSpan;
import app.fenronia.core.PrivacyLinkSpan1;
import app.fenronia.core.PrivacyLinkSpan2;
import app.fenronia.core.PrivacyLinkSpan4;
import app.fenronia.core.UiConfig;
import app.fenronia.util.Base64Codec;
import auth.core.util.DeviceUtils;
import auth.core.util.Logger2;
import auth.core.util.ToastRunnable;
import app.support.SectionKeys;
import com.google.gson.JsonObject;
import app.ui.state.view.PageView;
import app.ui.state.view.RefreshPage;
import app.ui.state.view.ViewType;
import app.util.lifecycle.ActivityTracker;
import app.util.lifecycle.InitTask;
import app.util.lifecycle.ThreadPool;
import app.base.core.widget.guide.highlight.GuideDialogFragment;
import app.main.core.ui.guide.page.GuideDialogConfig;
import guide.highlight.MarginHighlight;
import guide.highlight.listener.HighlightListeners;
import guide.highlight.model.GuidePage;
import guide.highlight.model.Highlight;
import guide.highlight.model.HighlightOptions;
import guide.highlight.model.HighlightView;
import guide.highlight.model.RelativeGuide;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class FenroNiaUtils {
    @SuppressLint("StaticFieldLeak")
    public static Application application;
    public static int sdkVersionCode;
    public static Context appContext;
    public static String firstProtocolText;
    public static String secondProtocolText;
    public static String thirdProtocolText;
    /**
     * Full consent sentence built by the last setPrivacyText call; shared by all callers and
     * overwritten each time.
     */
    public static String spanText;
    /**
     * Span holder reused by setPrivacyText; its finally block clears text and spans after every
     * call.
     */
    public static SpannableStringBuilder spanBuilder;
    /**
     * Timer released by cancelTimer under the class lock, which also sets this back to null.
     */
    public static Timer timer;
    public static long startTime;
    /**
     * Set to true by buildDeviceValues when no stored layout payload exists; nothing shown here
     * sets it back to false.
     */
    public static boolean payloadEmpty;
    /**
     * ROM name cached by getRomVersion; once it is non-null, no further probing happens.
     */
    public static String romName;
    /**
     * ROM version cached by getRomVersion; a non-null value short-circuits every later call.
     */
    public static String romVersion;
    public static List<Field> reflectFields;
    public static TelsaLiaStub config;
    public static String cachedText;
    public static String pendingText = "";
    /**
     * Handler on the main looper, recreated by each runOnUiThread call.
     */
    public static Handler uiHandler;

    /**
     * Returns the upper-case hex MD5 of the first signing certificate. A null context, unknown
     * package or empty signature array gives "-1". If the digest throws, the partly filled buffer
     * is returned, which is empty when MD5 itself is unavailable.
     */
    public static String getAppSignatureMd5(Context context) {
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                packageInfo = pm.getPackageInfo(context.getPackageName(),
                        PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (packageInfo != null) {
                Signature[] signs = packageInfo.signatures;
                if (signs != null && signs.length > 0) {
                    Signature sign = signs[0];
                    byte[] signBytes = sign.toByteArray();
                    StringBuffer sb = new StringBuffer();
                    try {
                        MessageDigest md = MessageDigest.getInstance("MD5");
                        md.reset();
                        md.update(signBytes);
                        byte[] bs = md.digest();
                        for (byte b : bs) {
                            // Masking with 0xFF turns the signed byte into 0..255; otherwise a
                            // byte such as -1 would become "ffffffff".
                            int i = b & 0xFF;
                            String bstr = Integer.toHexString(i);
                            // Single-digit values are zero-padded so each byte takes exactly two
                            // characters, e.g. 0x0A gives "0a" and then "0A" after upper-casing.
                            if (bstr.length() == 1) {
                                sb.append("0");
                            }
                            sb.append(bstr);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return sb.toString().toUpperCase();
                }
            }
        }
        return "-1";
    }

    /**
     * Makes the status bar transparent with content drawn beneath it, and dark icons from API 23.
     * Any exception falls back to setStatusBarTintFallback on the same window.
     */
    public static void setStatusBarTint(Window window, UiConfig config) {
        try {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            int sdkVersion = Build.VERSION.SDK_INT;
            // setSystemUiVisibility replaces the whole flag set, so later calls win. On API 21-22
            // the final flags are LAYOUT_FULLSCREEN alone; on 23+ they are LAYOUT_FULLSCREEN plus
            // LIGHT_STATUS_BAR.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (sdkVersion >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                if (sdkVersion >= 23) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                // setStatusBarColor only takes effect with DRAWS_SYSTEM_BAR_BACKGROUNDS set and
                // the translucent flags cleared, hence the order above.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (sdkVersion >= 19) {
                window.addFlags(WindowManager
                        .LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.errorWithThrowable("ExceptionFenroNiaTask", "initPrivacySystemBarTint Exception_e=", e);
            setStatusBarTintFallback(window);
        }
    }

    /**
     * True only when the active network reports TYPE_WIFI; the context must expose a
     * ConnectivityManager.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        // sentinel used when there is no active network
        int state = -1231545315;
        if (netInfo != null) {
            state = netInfo.getType();
        }
        // With no active network the sentinel stays in place and never equals TYPE_WIFI, so the
        // result is false.
        return state == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Same transparent status bar as setStatusBarTint, but it leaves FLAG_FULLSCREEN and the
     * translucent-navigation flag untouched. Failures are only logged here, so there is no further
     * fallback.
     */
    public static void setStatusBarTintFallback(Window window) {
        try {
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= 21) {
                window.clearFlags(WindowManager
                        .LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                if (sdkVersion >= 23) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (sdkVersion >= 19) {
                window.addFlags(WindowManager
                        .LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.errorWithThrowable("ExceptionFenroNiaTask", "initSystemBarTint Exception_e=", e);
        }
    }

    /**
     * Reports whether mobile data is switched on, and only when a SIM is present. An unknown or
     * absent SIM state, a missing TelephonyManager, or any reflection failure yields false.
     */
    public static boolean isMobileDataEnabled(Context context, Object[] failInfo) {
        try {
            TelephonyManager tManger = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int simstate = tManger != null ? tManger.getSimState() : TelephonyManager.SIM_STATE_UNKNOWN;

            boolean hasSimState = (simstate != TelephonyManager.SIM_STATE_UNKNOWN
                    && simstate != TelephonyManager.SIM_STATE_ABSENT);

            if (hasSimState) {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // getMobileDataEnabled is looked up by name at run time, since the code calls it
                // through reflection; if the method is not found, the exception path returns
                // false.
                Method method = cm.getClass().getMethod("getMobileDataEnabled");
                return (Boolean) method.invoke(cm);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.errorWithThrowable("ExceptionFenroNiaTask", "getMobileDataState  Exception_e=", e);
        }
        return false;
    }

    /**
     * Styles the system bars from config. With navColor -1, the status bar is transparent and
     * content is drawn under it. With any other value, the status and navigation bars are painted
     * with navColor on API 21+. With logoHidden, the navigation bar is also made transparent and
     * content is laid out beneath it.
     */
    public static void setNavigationBarTint(Window window, UiConfig config) {
        try {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            int sdkVersion = Build.VERSION.SDK_INT;
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (-1 == config.navColor) {
                if (sdkVersion >= 21) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    if (sdkVersion >= 23) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (sdkVersion >= 19) {
                    window.addFlags(WindowManager
                            .LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            } else if (sdkVersion >= 21) {
                // Adding then clearing TRANSLUCENT_STATUS leaves only TRANSLUCENT_NAVIGATION and
                // DRAWS_SYSTEM_BAR_BACKGROUNDS set before both bar colours are applied.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(config.navColor);
                window.setNavigationBarColor(config.navColor);
            }

            if (sdkVersion >= 21 && config.logoHidden) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setNavigationBarColor(Color.TRANSPARENT);
                // OR-ing with the current flags keeps the fullscreen and light-status bits chosen
                // above, instead of replacing them.
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.errorWithThrowable("ExceptionFenroNiaTask", "initSystemBarTint config Exception_e=", e);
            setStatusBarTintFallback(window);
        }
    }

    /**
     * Changes the locale of the given context's Resources in place, so string lookups through
     * those Resources follow the new locale afterwards.
     */
    public static void setLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }

        DisplayMetrics dm = resources.getDisplayMetrics();
        resources.updateConfiguration(config, dm);
    }

    /**
     * Builds the key/value device report: ids, app version, channel, a flag for a stored masked
     * number, brand and model, API level, a detected ROM name and version, fixed build ids and the
     * stored layout payload.
     */
    public static ContentValues buildDeviceValues(Application context) {
        ContentValues ret = new ContentValues();

        ret.put("xaid", AdHelper.getXaid(context));
        ret.put("ver", AppInfoUtils.getVersionCode(context));
        ret.put("cn", AdConfigHolder.getChannelCode());
        // 1 when a masked mobile number is stored under "key_masked_mobile", otherwise 0.
        ret.put("mcc", !TextUtils.isEmpty(GameUtils.getString("key_masked_mobile", "")) ? 1 : 0);

        int mnc = 0;
        ret.put("mnc", mnc);
        ret.put("brand", AdHelper.getBrand());
        ret.put("model", AdHelper.getModel());

        int apiLevel;
        try {
            apiLevel = Build.VERSION.SDK_INT;
        } catch (Exception e) {
            apiLevel = 0;
        }

        ret.put("api_level", apiLevel);

        AdHelper.RomInfo info = null;

        // ROM detection tries a fixed list of vendor system properties in order; the first one not
        // equal to the "UNKNOWN" default names the ROM and gives its version.
        String version = SystemProp.get("ro.miui.ui.version.name", "UNKNOWN");
        if (version != null && !"UNKNOWN".equals(version)) {
            info = new AdHelper.RomInfo("MIUI", version, null);
        }

        if (info == null) {
            version = SystemProp.get("ro.build.version.emui", "UNKNOWN");
            if (version != null && !"UNKNOWN".equals(version)) {
                info = new AdHelper.RomInfo("EMUI", version, null);
            }
        }

        if (info == null) {
            version = SystemProp.get("ro.build.version.opporom", "UNKNOWN");
            if (version != null && !"UNKNOWN".equals(version)) {
                info = new AdHelper.RomInfo("OPPO", version, null);
            }
        }

        if (info == null) {
            version = SystemProp.get("ro.yunos.version", "UNKNOWN");
            if (version != null && !"UNKNOWN".equals(version)) {
                info = new AdHelper.RomInfo("YunOS", version, null);
            }
        }

        if (info == null) {
            version = SystemProp.get("ro.vivo.os.build.display.id", "UNKNOWN");
            if (version != null && !"UNKNOWN".equals(version)) {
                info = new AdHelper.RomInfo("VIVO", version, null);
            }
        }

        if (info == null) {
            version = SystemProp.get("ro.letv.release.version", "UNKNOWN");
            if (version != null && !"UNKNOWN".equals(version)) {
                info = new AdHelper.RomInfo("letv", version, null);
            }
        }

        if (info == null) {
            version = SystemProp.get("ro.coolpad.ui.theme", "UNKNOWN");
            if (version != null && !"UNKNOWN".equals(version)) {
                info = new AdHelper.RomInfo("Coolpad", version, null);
            }
        }

        if (info == null) {
            version = SystemProp.get("ro.build.nubia.rom.code", "UNKNOWN");
            if (version != null && !"UNKNOWN".equals(version)) {
                info = new AdHelper.RomInfo("nubia", version, null);
            }
        }

        // If no vendor property matched, the build display id is searched case-insensitively for
        // two markers, and then the fingerprint for one of them.
        if (info == null) {
            String display = SystemProp.get("ro.build.display.id", "UNKNOWN");
            if (display != null && !"UNKNOWN".equals(display)) {
                String lowerDisplay = display.toLowerCase();
                if (lowerDisplay.contains("amigo")) {
                    info = new AdHelper.RomInfo("GiONEE", display, null);
                } else if (lowerDisplay.contains("flyme")) {
                    info = new AdHelper.RomInfo("Flyme", display, null);
                }
            }

            if (info == null) {
                String buildFinger = "";
                try {
                    buildFinger = Build.FINGERPRINT.toLowerCase();
                    if (buildFinger.contains("flyme")) {
                        info = new AdHelper.RomInfo("FLYME", display, null);
                    }
                } catch (Exception e) {
                }

                if (info == null) {
                    if (!buildFinger.isEmpty()) {
                        // The fingerprint starts with the brand before the first slash. For
                        // example "acme/prod/dev:11/..." gives ROM name "acme", with the
                        // incremental build version as the version. With no slash, the display id
                        // is used as the name with an empty version.
                        int index = buildFinger.indexOf("/");
                        if (index == -1) {
                            info = new AdHelper.RomInfo(display, "", null);
                        } else {
                            String brandName = buildFinger.substring(0, index);
                            String incremental = SystemProp.get("ro.build.version.incremental", "UNKNOWN");
                            info = new AdHelper.RomInfo(brandName, incremental, null);
                        }
                    } else {
                        info = new AdHelper.RomInfo(display, "", null);
                    }
                }
            }
        }

        // info is non-null here on every path: the final fallback always creates a RomInfo, even
        // when reading the fingerprint threw and left it empty.
        if (info.name == null) {
            ret.put("rom", "");
        } else {
            ret.put("rom", info.name);
        }

        if (info.version == null) {
            // A missing version falls back to the ROM name, so rom_ver is never left unset.
            ret.put("rom_ver", info.name);
        } else {
            ret.put("rom_ver", info.version);
        }

        Context holderContext = AdConfigHolder.context;
        ret.put("iid", "202110211134");
        GameConfig gameConfig = CmGameSdk.gameConfig;
        ret.put("cube_ver", "2.1.4_202110211134");
        ret.put("accountid", Long.toString(AdConfigHolder.getAccountId()));

        int uptime = 1000;
        ret.put("uptime", uptime);
        ret.put("imei", "");
        ret.put("mac", "");
        ret.put("game_version", "");
        ret.put("subcn", "");
        // The payload is sent even when empty; the empty case is also recorded in payloadEmpty.
        String payload = GameUtils.getString("sp_layout_payload", "");
        if (TextUtils.isEmpty(payload)) {
            payloadEmpty = true;
        }

        ret.put("payload", payload);
        return ret;
    }

    public static String getSdkVersionName() {
        Long cachedVersionCode = AppInfoUtils.cachedVersionCode;
        int versionCode = AppInfoUtils.getVersionCode(AdConfigHolder.getContext());
        String version = String.format(Locale.US, "%d.%d.%d.%d", versionCode / 10000000,
                versionCode / 100000 % 100, versionCode / 10000 % 10, versionCode % 10000);
        return !TextUtils.isEmpty(version) ? version.replace(" ", "") : "";
    }

    public static String getSdkPackageName() {
        return "com.cmcm.cheetahfun_sdk";
    }

    /**
     * Reads a string stored per channel: the key gets "_" and the channel code appended, so
     * "token" on channel "abc" reads "token_abc". saveLong and saveString below use the same
     * suffix, so values written there are read back here.
     */
    public static String getChannelString(String key, String defaultValue) {
        return GameUtils.getString(key + "_" + AdConfigHolder.getChannelCode(), defaultValue);
    }

    public static void saveLong(String key, Long val) {
        GameUtils.saveLong(key + "_" + AdConfigHolder.getChannelCode(), val);
    }

    public static void saveString(String key, String val) {
        GameUtils.saveString(key + "_" + AdConfigHolder.getChannelCode(), val);
    }

    /**
     * Sends a web-view load event with the given fields. The event is dropped silently when the
     * network is unavailable, and the x5 flag is encoded as "1" or "0".
     */
    public static void reportEvent(int type, String gameName, String url,
                                   String errorDetail, String errorCode, boolean x5Enabled) {
        if (!GameUtils.isNetworkAvailable(AdConfigHolder.getContext())) {
            return;
        }

        EventRecord event = new LoadWebViewEvent();
        event.values.put("op", String.valueOf(type));
        event.putValue("game_name", gameName);
        event.putValue("url", url);
        event.putValue("error_detail", errorDetail);
        event.putValue("error_code", errorCode);
        event.values.put("x5", String.valueOf(x5Enabled ? 1 : 0));
        event.send();
    }

    /**
     * First non-null Application: stores it, registers the shared ActivityTracker for lifecycle
     * callbacks, and runs InitTask on pool -2. This work happens only on the first call. Repeating
     * the same Application does nothing. A different Application clears the tracked activities and
     * moves the callbacks to it, without rerunning InitTask. Null is logged and ignored.
     */
    public static void setApplication(Application application) {
        if (application == null) {
            Log.e("Utils", "app is null.");
            return;
        }
        Application current = FenroNiaUtils.application;
        if (current == null) {
            FenroNiaUtils.application = application;
            ActivityTracker tracker = ActivityTracker.INSTANCE;
            application.registerActivityLifecycleCallbacks(tracker);
            Runnable[] runnables = new Runnable[]{new InitTask()};
            for (Runnable runnable : runnables) {
                ThreadPool.getPool(-2).execute(runnable);
            }
            return;
        }
        if (current.equals(application)) {
            return;
        }
        Application oldApp = FenroNiaUtils.application;
        ActivityTracker tracker = ActivityTracker.INSTANCE;
        tracker.activityList.clear();
        oldApp.unregisterActivityLifecycleCallbacks(tracker);
        FenroNiaUtils.application = application;
        application.registerActivityLifecycleCallbacks(tracker);
    }

    /**
     * Returns the stored Application. Otherwise it asks ActivityThread.getApplication() through
     * reflection, passing the tracker's ActivityThread instance, and stores the result. It throws
     * NullPointerException("reflect failed.") when reflection yields nothing, so callers should
     * expect that exception.
     */
    public static Application getApplicationContext() {
        Application app = application;
        if (app != null) {
            return app;
        }
        ActivityTracker tracker = ActivityTracker.INSTANCE;
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object at = tracker.getActivityThread();
            Object obj = activityThreadClass.getMethod("getApplication").invoke(at);
            if (obj != null) {
                app = (Application) obj;
            }
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        setApplication(app);
        if (application == null) {
            throw new NullPointerException("reflect failed.");
        }
        Log.i("Utils", getProcessName() + " reflect app success.");
        return application;
    }

    /**
     * Resolves the current process name in three steps, moving on while the name is still empty.
     * First it reads /proc/<pid>/cmdline. Next it searches the running app processes for our pid.
     * Last it reflects through the Application's loaded-APK field to the ActivityThread's
     * getProcessName. The result is empty when all three fail.
     */
    public static String getProcessName() {
        String name = "";
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            // cmdline ends in NUL padding; trim() strips characters up to U+0020, which includes
            // NUL, so only the name remains. A null readLine throws into the catch, which leaves
            // the name empty.
            name = mBufferedReader.readLine().trim();
            mBufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(name)) {
            return name;
        } else {
            name = "";
            try {
                ActivityManager activityManager = ((ActivityManager)
                        getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE));
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
                    if (processInfoList != null && processInfoList.size() != 0) {
                        int pid = android.os.Process.myPid();

                        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                            if (processInfo.pid == pid) {
                                if (processInfo.processName != null) {
                                    name = processInfo.processName;
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(name)) {
                return name;
            } else {
                try {
                    Application app = getApplicationContext();
                    Field loadedApkField = app.getClass().getField("mLoadedApk");
                    loadedApkField.setAccessible(true);
                    Object sLoadedApk = loadedApkField.get(app);
                    Field mActivityThreadField = sLoadedApk.getClass().getDeclaredField("mActivityThread");
                    mActivityThreadField.setAccessible(true);
                    Object mActivityThread = mActivityThreadField.get(sLoadedApk);
                    Method getProcessName = mActivityThread.getClass().getDeclaredMethod("getProcessName");
                    name = (String) getProcessName.invoke(mActivityThread);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return name;
            }
        }
    }

    /**
     * Lazily detects and caches the ROM version and name. Vendor properties are read via getprop
     * in a fixed order, and the first non-empty one wins. Failing that, the display id is checked
     * for a marker. Otherwise the version is "unknown" and the name is the upper-cased
     * manufacturer. When romName was already set but romVersion was not, no probing happens and
     * null is returned.
     */
    public static String getRomVersion() {
        if (romVersion == null) {
            String name = romName;
            if (name == null) {
                // Each condition both assigns romVersion and tests it, so the property that
                // matched is the one left in the cache.
                if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.miui.ui.version.name"))) {
                    romName = "MIUI";
                } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.build.version.emui"))) {
                    romName = "EMUI";
                } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.build.version.opporom"))) {
                    romName = "OPPO";
                } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.vivo.os.version"))) {
                    romName = "VIVO";
                } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.smartisan.version"))) {
                    romName = "SMARTISAN";
                } else if ((romVersion = Build.DISPLAY).toUpperCase().contains("FLYME")) {
                    romName = "FLYME";
                } else {
                    romVersion = "unknown";
                    romName = Build.MANUFACTURER.toUpperCase();
                }
                name = romName;
            }
            name.equals("");
        }
        return romVersion;
    }

    /**
     * Sets the view's current layout params to the given dp size converted to px; failures such as
     * missing layout params are only printed.
     */
    public static void setViewSize(Context context, View view, int width, int height) {
        try {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = dpToPixels(context, (float) height);
            lp.width = dpToPixels(context, (float) width);
            view.setLayoutParams(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Positions a wrap-content view in a RelativeLayout, with -1 meaning "unset". Left and bottom
     * both unset: top, centred horizontally, with a top margin. Only bottom set: bottom, centred,
     * with a bottom margin. Only left set: top-left, with left and top margins. Both set:
     * bottom-left. Width and height override wrap-content unless they are -1.
     */
    public static void layoutViewCentered(Context context, View view, int marginLeftDp, int marginTopDp, int marginBottomDp, int widthDp, int heightDp) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // -2 is WRAP_CONTENT; it is written to the old params before they are copied, so the new
        // params start from wrap-content.
        lp.width = -2;
        lp.height = -2;
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(lp);
        // -1 inputs are converted too, but the branches below discard those pixel values.
        int marginTopPx = dpToPixels(context, marginTopDp);
        int marginLeftPx = dpToPixels(context, marginLeftDp);
        int marginBottomPx = dpToPixels(context, marginBottomDp);
        if (marginLeftDp == -1 && marginBottomDp == -1) {
            margin.setMargins(0, marginTopPx, 0, 0);
        } else if (marginLeftDp == -1 && marginBottomDp != -1) {
            margin.setMargins(0, 0, 0, marginBottomPx);
        } else if (marginLeftDp != -1 && marginBottomDp == -1) {
            margin.setMargins(marginLeftPx, marginTopPx, 0, 0);
        } else if (marginLeftDp != -1 && marginBottomDp != -1) {
            margin.setMargins(marginLeftPx, 0, 0, marginBottomPx);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
        if (heightDp != -1) {
            layoutParams.height = dpToPixels(context, heightDp);
        }

        if (widthDp != -1) {
            layoutParams.width = dpToPixels(context, widthDp);
        }

        if (marginLeftDp == -1 && marginBottomDp == -1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (marginLeftDp == -1 && marginBottomDp != -1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (marginLeftDp != -1 && marginBottomDp == -1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (marginLeftDp != -1 && marginBottomDp != -1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }

        view.setLayoutParams(layoutParams);
    }

    /**
     * Same four placements as layoutViewCentered, but always wrap-content, with no explicit width
     * or height.
     */
    public static void layoutViewAligned(Context context, View view, int marginLeftDp, int marginTopDp, int marginBottomDp) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = -2;
        lp.height = -2;
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        int marginTopPx = dpToPixels(context, marginTopDp);
        int marginLeftPx = dpToPixels(context, marginLeftDp);
        int marginBottomPx = dpToPixels(context, marginBottomDp);
        if (marginLeftDp == -1 && marginBottomDp == -1) {
            margin.setMargins(0, marginTopPx, 0, 0);
        } else if (marginLeftDp == -1 && marginBottomDp != -1) {
            margin.setMargins(0, 0, 0, marginBottomPx);
        } else if (marginLeftDp != -1 && marginBottomDp == -1) {
            margin.setMargins(marginLeftPx, marginTopPx, 0, 0);
        } else if (marginLeftDp != -1 && marginBottomDp != -1) {
            margin.setMargins(marginLeftPx, 0, 0, marginBottomPx);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
        if (marginLeftDp == -1 && marginBottomDp == -1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (marginLeftDp == -1 && marginBottomDp != -1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (marginLeftDp != -1 && marginBottomDp == -1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (marginLeftDp != -1 && marginBottomDp != -1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }

        view.setLayoutParams(layoutParams);
    }

    /**
     * Like layoutViewCentered, but starts at MATCH_PARENT width (-1). When widthDp is -1, the view
     * keeps that width and is inset 47dp on both sides; otherwise it gets the fixed width.
     */
    public static void layoutViewRelative(Context context, View view, int marginLeftDp, int marginTopDp, int marginBottomDp, int widthDp, int heightDp) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = -1;
        lp.height = -2;
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(lp);
        int marginTopPx = dpToPixels(context, marginTopDp);
        int marginLeftPx = dpToPixels(context, marginLeftDp);
        int marginBottomPx = dpToPixels(context, marginBottomDp);
        if (marginLeftDp == -1 && marginBottomDp == -1) {
            margin.setMargins(0, marginTopPx, 0, 0);
        } else if (marginLeftDp == -1 && marginBottomDp != -1) {
            margin.setMargins(0, 0, 0, marginBottomPx);
        } else if (marginLeftDp != -1 && marginBottomDp == -1) {
            margin.setMargins(marginLeftPx, marginTopPx, 0, 0);
        } else if (marginLeftDp != -1 && marginBottomDp != -1) {
            margin.setMargins(marginLeftPx, 0, 0, marginBottomPx);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
        if (heightDp != -1) {
            layoutParams.height = dpToPixels(context, heightDp);
        }

        if (widthDp == -1) {
            layoutParams.leftMargin = dpToPixels(context, 47.0F);
            layoutParams.rightMargin = dpToPixels(context, 47.0F);
        } else {
            layoutParams.width = dpToPixels(context, widthDp);
        }

        if (marginLeftDp == -1 && marginBottomDp == -1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (marginLeftDp == -1 && marginBottomDp != -1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (marginLeftDp != -1 && marginBottomDp == -1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (marginLeftDp != -1 && marginBottomDp != -1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }

        view.setLayoutParams(layoutParams);
    }

    /**
     * Positions a wrap-content container and sizes its image, with -1 meaning "unset". Top and
     * right both unset: left, vertically centred. Only right set: right, centred. Only top set:
     * top-left. Both set: top-right. The image gets the given dp size, or wrap-content for any -1
     * dimension.
     */
    public static void layoutLogoAndImage(Context context, View view, int marginLeftDp, int marginTopDp, int marginRightDp, int imageWidthDp, int imageHeightDp, ImageView imageView) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = -2;
        lp.height = -2;
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(lp);
        int marginTopPx = dpToPixels(context, marginTopDp);
        int marginLeftPx = dpToPixels(context, marginLeftDp);
        int marginRightPx = dpToPixels(context, marginRightDp);
        if (marginTopDp == -1 && marginRightDp == -1) {
            margin.setMargins(marginLeftPx, 0, 0, 0);
        } else if (marginTopDp == -1 && marginRightDp != -1) {
            margin.setMargins(0, 0, marginRightPx, 0);
        } else if (marginTopDp != -1 && marginRightDp == -1) {
            margin.setMargins(marginLeftPx, marginTopPx, 0, 0);
        } else if (marginTopDp != -1 && marginRightDp != -1) {
            margin.setMargins(0, marginTopPx, marginRightPx, 0);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
        ViewGroup.LayoutParams logoLayoutParams = imageView.getLayoutParams();
        if (imageHeightDp != -1) {
            logoLayoutParams.height = dpToPixels(context, imageHeightDp);
        } else {
            logoLayoutParams.height = -2;
        }

        if (imageWidthDp == -1) {
            logoLayoutParams.width = -2;
        } else {
            logoLayoutParams.width = dpToPixels(context, imageWidthDp);
        }

        imageView.setLayoutParams(logoLayoutParams);
        if (marginTopDp == -1 && marginRightDp == -1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if (marginTopDp == -1 && marginRightDp != -1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if (marginTopDp != -1 && marginRightDp == -1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (marginTopDp != -1 && marginRightDp != -1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        view.setLayoutParams(layoutParams);
    }

    /**
     * Lays out the privacy block, with -1 meaning "unset". A given left margin is applied on both
     * sides and the view is aligned left. Without one, the view is centred with fixed 40dp left
     * and 60dp right insets. uiConfig is not read here.
     */
    public static void layoutWithMargins(Context context, View view, float marginTopDp, float marginBottomDp, float marginLeftDp, UiConfig uiConfig) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = -2;
        lp.height = -2;
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(lp);
        int marginTopPx = dpToPx(context, marginTopDp);
        int marginBottomPx = dpToPx(context, marginBottomDp);
        int marginLeftPx = dpToPx(context, marginLeftDp);
        double left = marginLeftDp;
        if (left == -1.0 && marginTopDp == -1.0) {
            margin.setMargins(0, 0, 0, marginBottomPx);
        } else if (left != -1.0 && marginTopDp == -1.0) {
            margin.setMargins(marginLeftPx, 0, 0, marginBottomPx);
        } else if (left == -1.0 && marginTopDp != -1.0) {
            margin.setMargins(0, marginTopPx, 0, 0);
        } else if (left != -1.0 && marginTopDp != -1.0) {
            margin.setMargins(marginLeftPx, marginTopPx, 0, 0);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
        // without a top margin the view sticks to the bottom, otherwise to the top
        int verticalRule = marginTopDp == -1.0 ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP;
        if (left != -1.0) {
            // The left and right margins set here override the horizontal values copied from the
            // MarginLayoutParams above.
            layoutParams.leftMargin = dpToPixels(context, marginLeftDp);
            layoutParams.rightMargin = dpToPixels(context, marginLeftDp);
            layoutParams.addRule(verticalRule);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            view.setLayoutParams(layoutParams);
            return;
        }

        layoutParams.leftMargin = dpToPixels(context, 40.0F);
        layoutParams.rightMargin = dpToPixels(context, 60.0F);
        layoutParams.addRule(verticalRule);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.setLayoutParams(layoutParams);
    }

    // Kotlin default-argument bridge: each set bit in mask selects the default for one argument
    public static GuidePage addHighlight(GuidePage page, View view, Highlight.HighlightShape shape, int round,
                                         int paddingLeft, int paddingTop, int paddingRight, int paddingBottom,
                                         HighlightOptions options, int style,
                                         HighlightListeners.OnDrawnListener listener, int mask) {
        Highlight.HighlightShape usedShape;
        if ((mask & 2) != 0) {
            usedShape = Highlight.HighlightShape.ROUND_RECTANGLE;
        } else {
            usedShape = shape;
        }
        int usedRound = (mask & 4) != 0 ? 0 : round;
        int usedPaddingLeft = (mask & 8) != 0 ? 0 : paddingLeft;
        int usedPaddingTop = (mask & 0x10) != 0 ? 0 : paddingTop;
        int usedPaddingRight = (mask & 0x20) != 0 ? 0 : paddingRight;
        int usedPaddingBottom = (mask & 0x40) != 0 ? 0 : paddingBottom;
        HighlightOptions usedOptions = (mask & 0x80) != 0 ? null : options;
        int usedStyle = (mask & 0x100) != 0 ? 0 : style;
        HighlightListeners.OnDrawnListener usedListener = (mask & 0x200) != 0 ? null : listener;
        // Nothing is added when both view and listener are null, and the page is returned
        // unchanged.
        if (view != null || usedListener != null) {
            HighlightView highlight = new MarginHighlight(view, usedShape, usedRound, usedPaddingLeft,
                    usedPaddingTop, usedPaddingRight, usedPaddingBottom, usedStyle);
            if (usedListener != null) {
                highlight.onDrawnListener = usedListener;
            }
            if (usedOptions != null) {
                // The relative guide and the highlight are linked both ways, so the guide can find
                // the highlight it is placed next to.
                RelativeGuide relativeGuide = usedOptions.relativeGuide;
                if (relativeGuide != null) {
                    relativeGuide.highLight = highlight;
                }
            }
            highlight.options = usedOptions;
            page.highLights.add(highlight);
        }
        return page;
    }

    /**
     * Kotlin default-argument bridge like addHighlight, for a guide dialog page: adds a highlight
     * around view to page, with config's tip layout placed next to it (side and distance from its
     * layoutParams) and its listener run on a tap on the highlight.
     */
    public static GuideDialogFragment showGuide(GuideDialogFragment page, View view, Highlight.HighlightShape shape, int round,
                                                int paddingLeft, int paddingTop, int paddingRight, int paddingBottom,
                                                GuideDialogConfig config, int style,
                                                HighlightListeners.OnDrawnListener listener, int mask) {
        // Uses the same mask bits as addHighlight, except that bit 0x80 drops the
        // GuideDialogConfig instead of a prebuilt HighlightOptions.
        Highlight.HighlightShape usedShape = (mask & 2) != 0 ? Highlight.HighlightShape.ROUND_RECTANGLE : shape;
        int usedRound = (mask & 4) != 0 ? 0 : round;
        int usedPaddingLeft = (mask & 8) != 0 ? 0 : paddingLeft;
        int usedPaddingTop = (mask & 0x10) != 0 ? 0 : paddingTop;
        int usedPaddingRight = (mask & 0x20) != 0 ? 0 : paddingRight;
        int usedPaddingBottom = (mask & 0x40) != 0 ? 0 : paddingBottom;
        GuideDialogConfig usedConfig = (mask & 0x80) != 0 ? null : config;
        int usedStyle = (mask & 0x100) != 0 ? 0 : style;
        HighlightListeners.OnDrawnListener usedListener = (mask & 0x200) != 0 ? null : listener;
        if (view != null || usedListener != null) {
            MarginHighlight highlight = new MarginHighlight(view, usedShape, usedRound, usedPaddingLeft,
                    usedPaddingTop, usedPaddingRight, usedPaddingBottom, usedStyle);
            if (usedListener != null) {
                highlight.onDrawnListener = usedListener;
            }
            if (usedConfig != null) {
                // A fresh HighlightOptions is built from the config each call; the relative guide
                // is added only when the config carries layoutParams.
                HighlightOptions options = new HighlightOptions();
                if (usedConfig.layoutParams != null) {
                    options.relativeGuide = new RelativeGuide(usedConfig.layoutParams.layoutId,
                            usedConfig.layoutParams.gravity, usedConfig.layoutParams.offset);
                    options.relativeGuide.highLight = highlight;
                }
                options.onClickListener = usedConfig.highlightListener != null
                        ? usedConfig.highlightListener : usedConfig.clickListener;
                highlight.options = options;
            }
            page.highlights.add(highlight);
        }
        return page;
    }

    /**
     * True only when the manifest declares every permission in ShortcutPermissions.permissions. An
     * unknown package counts as requesting nothing, so the result is then true only for an empty
     * required list.
     */
    public static boolean hasRequiredPermissions(@NonNull Context context) {
        List<String> requested;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            requested = Arrays.asList(pi.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            requested = Collections.emptyList();
        }
        return requested.containsAll(ShortcutPermissions.permissions);
    }

    /**
     * Applies padding and places the layout at the given margins, with -1 meaning "unset". The
     * padding is subtracted from each margin so the content inside the padding lands on the
     * requested offset. For example, at density 2, 10dp padding and 20dp margin give 20px and
     * 40px, so the margin is 20px and the content starts at 40px. A set top aligns it to the
     * parent top; otherwise it is centred vertically, and it is always aligned left.
     */
    public static void setLayoutPaddingMargins(Context context, RelativeLayout view, int paddingLeftDp, int paddingTopDp, int paddingRightDp, int paddingBottomDp, int marginLeftDp, int marginTopDp) {
        try {
            // This cast requires the view to already be inside a RelativeLayout; otherwise the
            // catch below swallows the ClassCastException and nothing changes.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
            ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(lp);
            int paddingLeftPx = dpToPixels(context, paddingLeftDp);
            int paddingTopPx = dpToPixels(context, paddingTopDp);
            int paddingRightPx = dpToPixels(context, paddingRightDp);
            int paddingBottomPx = dpToPixels(context, paddingBottomDp);
            int marginLeftPx = dpToPixels(context, marginLeftDp);
            int marginTopPx = dpToPixels(context, marginTopDp);
            view.setPadding(paddingLeftPx, paddingTopPx, paddingRightPx, paddingBottomPx);
            if (marginLeftDp != -1 && marginTopDp != -1) {
                margin.setMargins(-paddingLeftPx + marginLeftPx, -paddingTopPx + marginTopPx, 0, 0);
            } else if (marginLeftDp != -1 && marginTopDp == -1) {
                margin.setMargins(-paddingLeftPx + marginLeftPx, 0, 0, 0);
            } else if (marginLeftDp == -1 && marginTopDp != -1) {
                margin.setMargins(0, -paddingTopPx + marginTopPx, 0, 0);
            } else {
                margin.setMargins(0, 0, 0, 0);
            }

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
            if (marginTopDp != -1) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else {
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }

            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the one-key login activity with the authentication results as extras.
     */
    public static void startOneKeyActivity(Context context, String operator,
                                           String accessCode, String number, String gwAuth,
                                           boolean isFinish, long time, long stepTime,
                                           long beginTime) {
        Intent intent = new Intent(context, ShanYanOneKeyActivity.class);
        intent.putExtra("operator", operator);
        intent.putExtra("accessCode", accessCode);
        intent.putExtra("number", number);
        intent.putExtra("gwAuth", gwAuth);
        intent.putExtra("isFinish", isFinish);
        intent.putExtra("time", time);
        intent.putExtra("stepTime", stepTime);
        intent.putExtra("beginTime", beginTime);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as
        // the Application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * True for null, "" and strings made only of whitespace, e.g. " \t" gives true and " a" gives
     * false.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int i = 0;
        for (int len = str.length(); i < len; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // retries recursively until a body is read or the retries run out
    public static String httpGetWithRetry(String urlStr, int timeout, int retries) {
        if (urlStr == null || timeout <= 0 || retries <= 0) {
            return null;
        }
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        String result = null;
        try {
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(timeout);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Charset", "utf8");
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(false);
            connection.connect();
            int resCode = connection.getResponseCode();
            BaseLogger.defaultInstance.info("NetUtil", "resCode : " + resCode);
            if (resCode >= HttpURLConnection.HTTP_OK &&
                    resCode <= HttpURLConnection.HTTP_OK + 7) {
                char[] buffer = new char[1024];
                StringBuilder builder = new StringBuilder();
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                int count;
                // Reads in 1 KB chunks until end of stream (-1); zero-length reads add nothing.
                while ((count = reader.read(buffer)) >= 0) {
                    if (count > 0) {
                        builder.append(buffer, 0, count);
                    }
                }
                if (builder.length() > 0) {
                    result = builder.toString();
                }
            }
        } catch (Exception e) {
            BaseLogger.defaultInstance.error("NetUtil", e.getMessage());
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    // ignore
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        if (result == null) {
            result = httpGetWithRetry(urlStr, timeout, retries - 1);
        }
        return result;
    }

    /**
     * Shows the given message through ToastRunnable on the main thread. It runs inline when
     * already on the main looper, otherwise it is posted. Each call replaces the shared uiHandler.
     */
    public static void runOnUiThread(Context context, String message) {
        uiHandler = new Handler(Looper.getMainLooper());
        ToastRunnable runnable = new ToastRunnable(context, message);
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            uiHandler.post(runnable);
        }
    }

    /**
     * Runs "getprop <name>" in a child process and returns its first output line. It returns null
     * when the command fails or prints nothing; callers test with TextUtils.isEmpty, so null and
     * an empty line both count as absent.
     */
    public static String getSystemProperty(String name) {
        InputStream in = null;
        InputStreamReader streamReader = null;
        BufferedReader reader = null;
        try {
            in = Runtime.getRuntime().exec("getprop " + name).getInputStream();
            streamReader = new InputStreamReader(in);
            reader = new BufferedReader(streamReader, 1024);
            return reader.readLine();
        } catch (Throwable e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (streamReader != null) {
                try {
                    streamReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Lower-case hex MD5 of the text's bytes in the platform default charset. Null or blank input
     * gives "" without hashing, and so does a missing MD5 algorithm.
     */
    public static String md5Hex(String text) {
        if (isNullOrEmpty(text)) {
            return "";
        }

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bs = digest.digest(text.getBytes());
            String hex = "";

            for (byte b : bs) {
                int current = b & 0xFF;
                String curStr = Integer.toHexString(current);
                if (curStr.length() == 1) {
                    curStr = "0" + curStr;
                }
                hex = hex + curStr;
            }

            return hex;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * AES-CBC with PKCS5 padding, using the raw bytes of key and iv. The key must be 16, 24 or 32
     * bytes and the IV 16 bytes, otherwise the exception path returns null. Any other failure also
     * yields null.
     */
    public static byte[] aesEncrypt(byte[] data, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv.getBytes()));
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Treats null, "" and whitespace-only strings alike as empty.
     */
    public static boolean isNullOrEmpty(String text) {
        return text == null || "".equals(text) || text.trim().length() == 0;
    }

    /**
     * Converts dp to px with the context's density, rounding half up. For example 10dp at density
     * 2.75 gives 27.5 + 0.5 = 28px. dpToPx below is the same formula.
     */
    public static int dpToPixels(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Same rounding as dpToPixels, but uses the system Resources, so no context is needed; the
     * density is that of the default display.
     */
    public static int dpToPxSystem(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Builds the tappable consent sentence and shows it in view. With the checkbox shown, the main
     * protocol comes first and the extra clauses after it. With the checkbox hidden, the extra
     * clauses come first and the protocol after them. Each bracketed name gets its own click span.
     * The text is placed through layoutWithMargins and centred, or left-aligned in dialog mode.
     */
    public static void setPrivacyText(UiConfig uiConfig, Context context, TextView view, String protocolName,
                                      String firstClause, String secondClause, String thirdClause,
                                      String protocolUrl, String firstClauseUrl, String secondClauseUrl,
                                      String thirdClauseUrl, int ivTopDp, int textColor, View privacyLayout,
                                      int marginTopDp, int marginBottomDp, int marginLeftDp, String spanTag) {
        try {
            String secondJoin = "、";
            String textStart;
            String firstJoin;
            String thirdJoin;
            String textEnd;
            // When all five configurable text pieces are blank, the built-in joining words and the
            // closing phrase with the app name are used; otherwise all five come from uiConfig.
            if (isNullOrEmpty(uiConfig.sloganText) && isNullOrEmpty(uiConfig.navTitle) && isNullOrEmpty(uiConfig.logBtnText) && isNullOrEmpty(uiConfig.clauseText) && isNullOrEmpty(uiConfig.clauseFirstName)) {
                firstJoin = "和";
                textEnd = "并授权" + DeviceUtils.getAppName(context) + "获取本机号码";
                textStart = "同意";
                thirdJoin = "、";
            } else {
                firstJoin = uiConfig.navTitle;
                secondJoin = uiConfig.logBtnText;
                thirdJoin = uiConfig.clauseText;
                textStart = uiConfig.sloganText;
                textEnd = uiConfig.clauseFirstName;
            }

            String thirdClauseText = null;
            StringBuilder builder;
            // The extra clause pieces are empty strings when their names are absent (hasText
            // treats "null" as absent), so they add nothing to the sentence.
            if (!uiConfig.checkboxHidden) {
                if (hasText(uiConfig.clauseSecondUrl)) {
                    firstProtocolText = firstJoin + "《" + uiConfig.clauseSecondUrl + "》";
                } else {
                    firstProtocolText = "";
                }

                if (hasText(uiConfig.clauseFirstUrl)) {
                    secondProtocolText = secondJoin + "《" + uiConfig.clauseFirstUrl + "》";
                } else {
                    secondProtocolText = "";
                }

                if (hasText(thirdClauseText)) {
                    thirdProtocolText = thirdJoin + "《" + thirdClauseText + "》";
                } else {
                    thirdProtocolText = "";
                }

                builder = new StringBuilder();
                builder.append(textStart);
                builder.append("《");
                builder.append(protocolName);
                builder.append("》");
                builder.append(firstProtocolText);
                builder.append(secondProtocolText);
                builder.append(thirdProtocolText);
                builder.append(textEnd);
            } else {
                if (hasText(uiConfig.clauseSecondUrl)) {
                    firstProtocolText = "《" + uiConfig.clauseSecondUrl + "》" + firstJoin;
                } else {
                    firstProtocolText = "";
                }

                if (hasText(uiConfig.clauseFirstUrl)) {
                    secondProtocolText = "《" + uiConfig.clauseFirstUrl + "》" + secondJoin;
                } else {
                    secondProtocolText = "";
                }

                if (hasText(thirdClauseText)) {
                    thirdProtocolText = "《" + thirdClauseText + "》" + thirdJoin;
                } else {
                    thirdProtocolText = "";
                }

                builder = new StringBuilder();
                builder.append(textStart);
                builder.append(firstProtocolText);
                builder.append(secondProtocolText);
                builder.append(thirdProtocolText);
                builder.append("《");
                builder.append(protocolName);
                builder.append("》");
                builder.append(textEnd);
            }
            // The span searches below run against this exact text, so the clause names passed in
            // must appear in it inside the brackets.
            spanText = builder.toString();

            spanBuilder = new SpannableStringBuilder();
            spanBuilder.append(spanText);
            PrivacyLinkSpan1 protocolSpan = new PrivacyLinkSpan1(protocolName, spanTag, context, protocolUrl, uiConfig, ivTopDp);
            PrivacyLinkSpan2 firstSpan = new PrivacyLinkSpan2(firstClause, spanTag, uiConfig, context, firstClauseUrl, ivTopDp);
            PrivacyClickSpan secondSpan = new PrivacyClickSpan(secondClause, spanTag, uiConfig, context, secondClauseUrl, ivTopDp);
            PrivacyLinkSpan4 thirdSpan = new PrivacyLinkSpan4(thirdClauseText, spanTag, uiConfig, context, null, ivTopDp);
            if (uiConfig.checkboxHidden && firstProtocolText != null && firstProtocolText.length() != 0) {
                // Each span starts one character before the found name, at the opening bracket,
                // and spans name length + 2. For example in "X《AB》Y", "AB" is at 2, so the span
                // covers 1..5, i.e. "《AB》". Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                int firstStart = spanText.indexOf(firstClause) - 1;
                spanBuilder.setSpan(firstSpan, firstStart, firstClause.length() + firstStart + 2, 33);
                int protocolStart;
                if (secondProtocolText != null && secondProtocolText.length() > 0) {
                    // Each search starts after the previous match, so a name that repeats an
                    // earlier one still gets the later occurrence.
                    int secondStart = spanText.indexOf(secondClause, firstStart + firstClause.length()) - 1;
                    spanBuilder.setSpan(secondSpan, secondStart, secondClause.length() + secondStart + 2, 33);
                    if (thirdProtocolText != null && thirdProtocolText.length() > 0) {
                        int thirdStart = spanText.indexOf(thirdClauseText, secondStart + secondClause.length()) - 1;
                        spanBuilder.setSpan(thirdSpan, thirdStart, thirdClauseText.length() + thirdStart + 2, 33);
                        protocolStart = spanText.indexOf(protocolName, thirdStart + thirdClauseText.length()) - 1;
                    } else {
                        protocolStart = spanText.indexOf(protocolName, secondStart + secondClause.length()) - 1;
                    }
                } else {
                    protocolStart = spanText.indexOf(protocolName, firstStart + firstClause.length()) - 1;
                }
                spanBuilder.setSpan(protocolSpan, protocolStart, protocolName.length() + protocolStart + 2, 33);
            } else {
                int protocolStart = spanText.indexOf(protocolName) - 1;
                spanBuilder.setSpan(protocolSpan, protocolStart, protocolName.length() + protocolStart + 2, 33);
                int firstStart;
                if (firstProtocolText != null && firstProtocolText.length() > 0) {
                    firstStart = spanText.indexOf(firstClause, protocolStart + protocolName.length()) - 1;
                    spanBuilder.setSpan(firstSpan, firstStart, firstClause.length() + firstStart + 2, 33);
                } else {
                    // With no first clause, the search position restarts from 0 for the next
                    // clause.
                    firstStart = 0;
                }

                int secondStart;
                if (secondProtocolText != null && secondProtocolText.length() > 0) {
                    secondStart = spanText.indexOf(secondClause, firstStart + firstClause.length()) - 1;
                    spanBuilder.setSpan(secondSpan, secondStart, secondClause.length() + secondStart + 2, 33);
                } else {
                    secondStart = 0;
                }

                if (thirdProtocolText != null && thirdProtocolText.length() > 0) {
                    int thirdStart = spanText.indexOf(thirdClauseText, secondStart + secondClause.length()) - 1;
                    spanBuilder.setSpan(thirdSpan, thirdStart, thirdClauseText.length() + thirdStart + 2, 33);
                }
            }

            layoutWithMargins(context, privacyLayout, marginTopDp, marginBottomDp, marginLeftDp, uiConfig);
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setTextColor(textColor);
            view.setHighlightColor(0);
            if (uiConfig.dialogMode) {
                view.setGravity(Gravity.LEFT);
            } else {
                view.setGravity(Gravity.CENTER);
            }

            view.setText(spanBuilder);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // spanBuilder is emptied after the text is set, so the shared holder does not keep
            // this call's text and spans.
            spanBuilder.clear();
            spanBuilder.clearSpans();
        }

    }

    /**
     * The opposite of isNullOrEmpty: true when text has a character other than whitespace.
     */
    public static boolean isNotEmpty(String text) {
        return !isNullOrEmpty(text);
    }

    /**
     * Unlike isNotEmpty, whitespace counts as text here, while the literal "null" counts as
     * absent.
     */
    public static boolean hasText(String text) {
        return text != null && !"null".equals(text) && !"".equals(text);
    }

    /**
     * Reads the whole file and parses it as one JSON object. Lines are joined without newlines,
     * which JSON tolerates between tokens. A blank or missing path, an empty file, a missing file
     * or a parse error all give null; parse and read errors are logged.
     */
    public static JSONObject loadJsonFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BaseLogger.defaultInstance.debug("FileUtil", "load json real");
        File file = new File(path);
        String lengthMessage = SectionKeys.builderOf("load json file length : ").append(file.length()).toString();
        BaseLogger.defaultInstance.info("FileUtil", lengthMessage);
        JSONObject result = null;
        FileReader fileReader = null;
        BufferedReader reader = null;
        try {
            StringBuilder builder = new StringBuilder();
            fileReader = new FileReader(file);
            reader = new BufferedReader(fileReader);
            int lines = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                lines++;
            }
            if (builder.length() > 0) {
                result = new JSONObject(builder.toString());
            }
            BaseLogger.defaultInstance.info("FileUtil", "load json file lines : " + lines);
        } catch (FileNotFoundException e) {
            // a missing file yields null
        } catch (Exception e) {
            BaseLogger.defaultInstance.errorWithThrowable("FileUtil", "load json failed", e);
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    /**
     * Serialises json with the default charset and writes it through copyStreamToFile, returning
     * that method's result. A null path or json throws before anything is written.
     */
    public static boolean saveJsonToFile(JSONObject json, String path) {
        File file = new File(path);
        ByteArrayInputStream in = null;
        try {
            byte[] bytes = json.toString().getBytes();
            StringBuilder builder = new StringBuilder();
            builder.append(bytes.length);
            builder.append(" into ");
            builder.append(file);
            String message = builder.toString();
            BaseLogger.defaultInstance.info("FileUtil", message);
            in = new ByteArrayInputStream(bytes);
            return copyStreamToFile(in, file);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Replaces the file with the stream's contents in 4 KB chunks. Before closing it flushes and
     * fsyncs so the data reaches storage. It returns true after a full copy and false on any
     * IOException. An existing file is deleted before writing, so a failure can leave the file
     * partial or missing.
     */
    public static boolean copyStreamToFile(InputStream in, File file) {
        try {
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                byte[] buffer = new byte[4096];

                int read;
                while ((read = in.read(buffer)) >= 0) {
                    outputStream.write(buffer, 0, read);
                }
                return true;
            } finally {
                if (outputStream != null) {
                    outputStream.flush();

                    try {
                        // An fsync failure is only logged; the copy still counts as successful.
                        outputStream.getFD().sync();
                    } catch (IOException e) {
                        BaseLogger.defaultInstance.errorWithThrowable("FileUtil", "copy file error", e);
                    }

                    outputStream.close();
                }
            }
        } catch (IOException e) {
            BaseLogger.defaultInstance.errorWithThrowable("FileUtil", "copy file error#1", e);
            return false;
        }
    }

    /**
     * Decodes a Base64 X.509 (SubjectPublicKeyInfo) RSA public key. A missing algorithm, a bad key
     * spec or null data are each rethrown as a plain Exception with its own fixed message.
     */
    public static PublicKey parsePublicKey(String key) throws Exception {
        try {
            byte[] keyBytes = Base64Codec.decode(key);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }

    /**
     * RSA with PKCS#1 v1.5 padding, returned as upper-case hex, two characters per byte. The input
     * must fit within the key size minus 11 bytes, e.g. 245 bytes for a 2048-bit key; larger input
     * or any other failure returns "".
     */
    public static String rsaEncryptToHex(byte[] content, PublicKey key) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encryptedContent = cipher.doFinal(content);
            StringBuffer hexString = new StringBuffer(encryptedContent.length);

            for (int i = 0; i < encryptedContent.length; ++i) {
                String out = Integer.toHexString(encryptedContent[i] & 255);
                if (out.length() < 2) {
                    hexString.append(0);
                }

                hexString.append(out.toUpperCase());
            }
            return hexString.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Locking on the class makes cancel-and-clear a single step, so two callers cannot both cancel
     * the same timer.
     */
    public static void cancelTimer() {
        synchronized (FenroNiaUtils.class) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * Returns the "resultDesc" field when present, otherwise the whole object as JSON text.
     */
    public static String getResultDesc(JSONObject json) {
        try {
            if (json.has("resultDesc")) {
                return json.optString("resultDesc");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Turns each auth log record into a positional 23-element array, with times and duration as
     * strings. Slot order carries the meaning, so fields must not be reordered. A record that
     * fails is skipped and the rest are still added.
     */
    public static JSONArray logRecordsToJson(List<AuthLogRecord> list) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            AuthLogRecord record = list.get(i);
            JSONArray item = new JSONArray();
            try {
                item.put(record.deviceId);
                item.put(record.deviceType);
                item.put(record.sdkVersion);
                item.put(record.appId);
                item.put(record.packageName);
                item.put(record.packageSign);
                item.put(record.osVersion);
                item.put(record.phoneModel);
                item.put(record.networkType);
                item.put(record.operatorType);
                item.put(record.simState);
                item.put(record.traceId);
                item.put(record.method);
                item.put(record.processName);
                item.put(String.valueOf(record.startTime));
                item.put(String.valueOf(record.endTime));
                item.put(record.resultCode);
                item.put(record.innerCode);
                item.put(record.innerDesc);
                item.put(record.resultDesc);
                item.put(record.requestType);
                item.put(String.valueOf(record.duration));
                item.put(record.extra);
                array.put(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    /**
     * Same scheme as logRecordsToJson for event records: nine positional fields per entry, and
     * failing records are skipped.
     */
    public static JSONArray eventRecordsToJson(List<EventLogRecord> list) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            EventLogRecord record = list.get(i);
            JSONArray item = new JSONArray();
            try {
                item.put(record.appId);
                item.put(record.packageName);
                item.put(record.deviceId);
                item.put(record.eventType);
                item.put(record.eventTime);
                item.put(record.eventDesc);
                item.put(record.sdkVersion);
                item.put(record.networkType);
                item.put(record.extra);
                array.put(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    /**
     * Ends the page's load-more indicator.
     */
    public static void bindItem(PageView pageView) {
        pageView.getRefreshLayout().finishLoadMore();
    }

    /**
     * Ends the page's pull-to-refresh state through the shared page helper.
     */
    public static void releaseItem(PageView pageView) {
        RefreshPage.PageViewHelper.finishRefresh(pageView);
    }

    public static View getViewByType(PageView pageView, ViewType type) {
        return RefreshPage.PageViewHelper.createViewFor(pageView, type);
    }

    public static View getItemRootView(PageView pageView) {
        return RefreshPage.PageViewHelper.createPlaceholderView(pageView);
    }

    public static View getLoadingView(PageView pageView) {
        return StateViewFactory.createLoadingView(pageView.getContext(), null, true, 20f);
    }

    public static View getItemTitleView(PageView pageView) {
        return RefreshPage.PageViewHelper.createErrorView(pageView);
    }

    public static void setItemType(PageView pageView, ViewType type) {
        RefreshPage.PageViewHelper.showStateFor(pageView, type);
    }

    /**
     * A true argument tells the refresh layout that no more data can be loaded, which stops
     * further load-more requests.
     */
    public static void setItemEnabled(PageView pageView, boolean isLoading) {
        pageView.getRefreshLayout().setNoMoreData(isLoading);
    }

    /**
     * Inflates with attachToRoot false: the parent supplies the layout params, but the caller
     * decides when the view is added, as RecyclerView requires.
     */
    public static final View getItemView(ViewGroup parent, @LayoutRes int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    /**
     * Fills the rank popup. The table shows the first tab's rows turned into a table by its
     * columns. The horizontal list shows every tab title. A click listener, given the tabs, both
     * adapters and a shared selected-index holder, handles switching tabs. Null or empty tabs give
     * an empty placeholder tab and a null title list.
     */
    public static final void setupPopupTable(List<ExtraTab> tabs, Context context,
                                           DateSelectBinding binding, PopupHolder globalPopup) {
        List titles = null;
        ExtraTab firstTab;
        if (tabs == null) {
            firstTab = null;
        } else {
            firstTab = kotlin.collections.CollectionsKt.getOrNull(tabs, 0);
        }
        if (firstTab == null) {
            firstTab = new ExtraTab(null, null, null);
        }
        // The mutable int holder is shared with the click listener so the selected tab index
        // survives between clicks.
        kotlin.jvm.internal.Ref.IntRef selectedIndex = new kotlin.jvm.internal.Ref.IntRef();
        binding.tableList.setLayoutManager(new LinearLayoutManager(context));
        List<JsonObject> rows = firstTab.getList();
        GameCjsRankAdapter tableAdapter = new GameCjsRankAdapter(rows == null ? null
                : ReportUtils.generateTableFromColumn(rows, firstTab.getColumns()));
        binding.tableList.setAdapter(tableAdapter);
        binding.dateSelectList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView tabRecycler = binding.dateSelectList;
        if (tabs != null) {
            ArrayList titleList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tabs, 10));
            Iterator<ExtraTab> iterator = tabs.iterator();
            while (iterator.hasNext()) {
                titleList.add(iterator.next().getTitle());
            }
            titles = kotlin.collections.CollectionsKt.toMutableList(titleList);
        }
        RankTabAdapter tabAdapter = new RankTabAdapter(titles);
        tabAdapter.setOnItemClickListener(new RankItemClickListener(tabs, selectedIndex, tabAdapter, tableAdapter,
                globalPopup, context));
        tabRecycler.setAdapter(tabAdapter);
    }

    /**
     * Returns the input unchanged for the two fixed success texts. Otherwise it parses the input
     * as JSON and returns its non-blank "message" field. Non-JSON input is logged and returned as
     * it was.
     */
    public static String getJsonMessage(String str) {
        try {
            if (!"一键登录成功".equals(str) && !"本机号校验成功".equals(str)) {
                String msg = new JSONObject(str).optString("message");
                if (!isNullOrEmpty(msg)) {
                    str = msg;
                }
            }
        } catch (Exception e) {
            Logger2.errorWithThrowable("ExceptionFenroNiaTask", "getJsonMessage  Exception_e=", e);
        }
        return str;
    }

    /**
     * Returns the "msg" field, or "" when the field is absent, as optString gives. Input that is
     * not JSON is returned unchanged.
     */
    public static String getMsgFromJson(String str) {
        String msg;
        try {
            msg = new JSONObject(str).optString("msg");
        } catch (Exception e) {
            e.printStackTrace();
            msg = str;
        }
        return msg;
    }

    /**
     * Prefers "resultDesc", then "desc", and otherwise returns the whole object as JSON text.
     */
    public static String getDescFromJson(JSONObject jsonObject) {
        String desc;
        try {
            if (jsonObject.has("resultDesc")) {
                desc = jsonObject.optString("resultDesc");
            } else if (jsonObject.has("desc")) {
                desc = jsonObject.optString("desc");
            } else {
                desc = jsonObject.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            desc = jsonObject.toString();
        }
        return desc;
    }

    /**
     * Closes each non-null argument in order; an IOException on one is printed and does not stop
     * the rest.
     */
    public static void closeQuietly(Closeable... closeableArr) {
        for (Closeable closeable : closeableArr) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds {"innerCode","innerDesc","message"} as a JSON string. A null innerDesc or message
     * leaves that key out, since org.json removes a key put with null.
     */
    public static String buildErrorJson(int code, String innerDesc, String message) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("innerCode", code);
            jsonObject.put("innerDesc", innerDesc);
            jsonObject.put("message", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String getSectionDialogKey(String str) {
        return SectionKeys.prefixed("section_common_sdk_dialog_", str);
    }

    /**
     * Returns the context's package name from PackageManager, or "-1" for a null context or a
     * package it cannot find.
     */
    public static String getSafePackageName(Context context) {
        if (context == null) {
            return "-1";
        }

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
        }

        return packageInfo != null ? packageInfo.packageName : "-1";
    }

    /**
     * A random UUID as 32 hex characters with the dashes removed.
     */
    public static String randomUuidNoDash() {
        return UUID.randomUUID().toString().replace("-", "");
    }

}
