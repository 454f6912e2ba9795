/*
 * Static helpers of the mini-game module, grouped by section. String and long values go through
 * Prefs' own accessors, while int and boolean values use the SharedPreferences that
 * Prefs.preferences returns and fall back to the default (or skip the write) when it is null.
 * getValue lays a per-game key over a module-wide key and parses the stored text into the
 * requested type, relying on wrap to map primitive classes to their boxes. Background work shares
 * one cached pool of daemon threads, and isFastClick keeps the only other shared state, the time
 * of the previous click.
 */
package app.stats;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;

import app.cmgame.CmGameSdk;
import app.game.misc.NamedTask;
import app.game.misc.Prefs;
import app.sync.util.CommonUtils;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Helpers of the mini-game module: its key-value store (the module's own SharedPreferences),
 * per-game settings, starting games, background tasks, network and device checks, and list checks.
 */
public final class GameUtils {

    /** Whether the X5 web core may be used for games; there is no X5 core here. */
    public static boolean x5Enabled = false;

    /** Set by the X5 init task once the X5 core is ready (or known to be unavailable). */
    public static boolean x5Ready = false;

    /**
     * A cached pool reuses idle threads and starts a new one whenever none is free, so the thread
     * count is not capped; the daemon flag keeps these threads from holding the JVM open, and the
     * fixed name marks them in thread dumps.
     */
    private static final ExecutorService TASKS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "cmgame-task");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Wall-clock time in ms of the previous isFastClick call; it starts at 0, so the first call is
     * not fast.
     */
    private static long lastClickTime;

    private GameUtils() {
    }

    // ---- lists ----

    public static boolean isEmpty(Collection<?> list) {
        // A null list counts as empty, so callers need no null check first.
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /** Whether the loaded list holds a game to start. */
    public static boolean hasGames(List<GameInfo> games) {
        // Only the first element is checked: [null, game] gives false, while [game, null] gives
        // true.
        return isNotEmpty(games) && games.get(0) != null;
    }

    /**
     * Same test as hasGames; the two are interchangeable.
     */
    public static boolean isPlayable(List<GameInfo> games) {
        return hasGames(games);
    }

    // ---- the module's key-value store ----

    private static SharedPreferences prefs() {
        // May be null; getInt, putInt, getBoolean and putBoolean then return the default and drop
        // writes.
        return Prefs.preferences();
    }

    public static String getString(String key, String defValue) {
        return Prefs.getString(key, defValue);
    }

    /**
     * getString and getStringConfig read the same key of the same store, as do getLong and
     * getLongConfig; putString and saveString, and putLong, saveLong and setRefreshTime, likewise
     * write to the same place.
     */
    public static String getStringConfig(String key, String defValue) {
        return Prefs.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        Prefs.putString(key, value);
    }

    public static void saveString(String key, String value) {
        Prefs.putString(key, value);
    }

    public static long getLong(String key, long defValue) {
        return Prefs.getLong(key, defValue);
    }

    public static long getLongConfig(String key, long defValue) {
        return Prefs.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        Prefs.putLong(key, value);
    }

    public static void saveLong(String key, long value) {
        Prefs.putLong(key, value);
    }

    /**
     * A refresh time is just a long under key, read back with getLong.
     */
    public static void setRefreshTime(String key, long time) {
        Prefs.putLong(key, time);
    }

    public static int getInt(String key, int defValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defValue : sp.getInt(key, defValue);
    }

    public static int getSpInt(String key, int defValue) {
        return getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            // apply updates the in-memory value at once and writes to disk in the background, so a
            // getInt right after sees the new value.
            sp.edit().putInt(key, value).apply();
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    /** Remembers whether a reward card still shows its tip. */
    public static void markRewardCard(String cardName, boolean showTip) {
        // The key is the card name behind a fixed prefix, e.g. card "gold" is stored under
        // "reward_card_tip_gold".
        putBoolean("reward_card_tip_" + cardName, showTip);
    }

    /** Records when a reward card of a kind was last clicked. */
    public static void recordRewardClick(String key, long time) {
        Prefs.putLong(key, time);
    }

    /** The online count last shown for the game, else base. */
    public static int getOnlineBase(String gameId, int base) {
        // Reads "online_num_" + gameId as an int; e.g. for game "g12" with nothing stored and base
        // 300 it returns 300, and after saveOnlineNum("g12", 512) it returns 512.
        return getInt("online_num_" + gameId, base);
    }

    public static void saveOnlineNum(String gameId, int online) {
        putInt("online_num_" + gameId, online);
    }

    // ---- settings of the module and of each game ----

    /**
     * A setting of the module, or of one game when gameId is not empty: the stored value of
     * "gameId_key", else of "key", read as type; defValue when neither is stored or readable.
     */
    public static <T> T getValue(String gameId, String key, T defValue, Class<T> type) {
        // The per-game key wins over the module key: for gameId "g1" and key "sound", "g1_sound"
        // is read first and "sound" only when that is absent; an empty or null gameId goes
        // straight to "sound".
        String raw = null;
        if (!TextUtils.isEmpty(gameId)) {
            raw = getString(gameId + "_" + key, null);
        }
        if (raw == null) {
            raw = getString(key, null);
        }
        // Nothing stored under either key gives defValue without parsing.
        if (raw == null) {
            return defValue;
        }
        // Comparing boxed classes lets both int.class and Integer.class select the same branch,
        // and boxed.cast below needs a box because casting an Integer to int.class throws
        // ClassCastException.
        Class<T> boxed = wrap(type);
        try {
            Object value;
            if (boxed == Boolean.class) {
                // "1" or "true" in any letter case gives true; every other text, such as "0",
                // "yes" or "", gives false rather than defValue, and the text is not trimmed, so "
                // true" reads false.
                value = "1".equals(raw) || Boolean.parseBoolean(raw);
            } else if (boxed == Integer.class) {
                // Numbers are trimmed first, so " 42 " reads as 42; text that still fails, such as
                // "" or "4.2" for an int, falls to defValue through the catch below.
                value = Integer.parseInt(raw.trim());
            } else if (boxed == Long.class) {
                value = Long.parseLong(raw.trim());
            } else if (boxed == Float.class) {
                value = Float.parseFloat(raw.trim());
            } else if (boxed == Double.class) {
                value = Double.parseDouble(raw.trim());
            } else if (boxed == String.class) {
                value = raw;
            } else {
                // Other types, including short, byte and char, always give defValue even when a
                // value is stored.
                return defValue;
            }
            return boxed.cast(value);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static <T> T getConfig(String gameId, String key, T defValue, Class<T> type) {
        return getValue(gameId, key, defValue, type);
    }

    public static <T> T getConfigValue(String gameId, String key, T defValue, Class<T> type) {
        return getValue(gameId, key, defValue, type);
    }

    /** The game's version to report; null when it has none. */
    public static String resolveGameVersion(String gameVersion) {
        // Both null and "" become null, so callers only test for null.
        return TextUtils.isEmpty(gameVersion) ? null : gameVersion;
    }

    // ---- classes (primitive types as their boxes, for Class.cast) ----

    @SuppressWarnings("unchecked")
    public static <T> Class<T> wrap(Class<T> type) {
        // Each primitive class maps to its box and any other class comes back unchanged, e.g.
        // int.class gives Integer.class and String.class gives String.class.
        if (type == int.class) return (Class<T>) Integer.class;
        if (type == boolean.class) return (Class<T>) Boolean.class;
        if (type == long.class) return (Class<T>) Long.class;
        if (type == float.class) return (Class<T>) Float.class;
        if (type == double.class) return (Class<T>) Double.class;
        if (type == short.class) return (Class<T>) Short.class;
        if (type == byte.class) return (Class<T>) Byte.class;
        if (type == char.class) return (Class<T>) Character.class;
        if (type == void.class) return (Class<T>) Void.class;
        return type;
    }

    /**
     * wrapClass, wrapType, wrapperType, requireClass, asClass and classOf all return wrap(type) as
     * is.
     */
    public static <T> Class<T> wrapClass(Class<T> type) {
        return wrap(type);
    }

    public static <T> Class<T> wrapType(Class<T> type) {
        return wrap(type);
    }

    public static <T> Class<T> wrapperType(Class<T> type) {
        return wrap(type);
    }

    public static <T> Class<T> requireClass(Class<T> type) {
        return wrap(type);
    }

    public static <T> Class<T> asClass(Class<T> type) {
        return wrap(type);
    }

    public static <T> Class<T> classOf(Class<T> type) {
        return wrap(type);
    }

    // ---- games ----

    /** Starts the game; report describes where it was started from (may be null). */
    public static void startGame(GameInfo game, Object report) {
        // A null game is ignored without any message.
        if (game == null) {
            return;
        }
        CmGameSdk.launchGame(game);
    }

    public static void launchGame(GameInfo game, Object report) {
        startGame(game, report);
    }

    /** A click on a game item: the game is started with the click's source. */
    public static void reportGameClick(GameInfo game, Object sourceInfo) {
        startGame(game, sourceInfo);
    }

    /** Reports an ad action (1 shown, 2 clicked, 3 closed) of the ad source. */
    public static void reportAdEvent(String tag, int weight, int actionType, String adSourceType) {
        // weight is sent as its decimal text, actionType is narrowed to a byte, which holds 1 to 3
        // unchanged, and a null ad source is sent as "".
        new AdActionEvent().reportAd(tag, String.valueOf(weight), "", (byte) actionType, "", "", "",
                adSourceType == null ? "" : adSourceType);
    }

    /** True when a click comes within 500 ms of the last one. */
    public static synchronized boolean isFastClick() {
        // Every call stores its own time, fast or not: with clicks at 1000, 1400 and 2000 ms the
        // second is fast (400 ms gap) and the third is not (600 ms), while a steady tap every 400
        // ms stays fast indefinitely; the method is synchronized so two threads cannot interleave
        // the read and write of lastClickTime.
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    // ---- background tasks ----

    public static void execute(NamedTask task) {
        // Runs the task on the shared pool and returns at once; nothing here catches what the task
        // throws. executeTask, submitTask and runTask forward here.
        TASKS.execute(task);
    }

    public static void executeTask(NamedTask task) {
        execute(task);
    }

    public static void submitTask(NamedTask task) {
        execute(task);
    }

    public static void runTask(NamedTask task) {
        execute(task);
    }

    // ---- files ----

    /** The text of an asset file; null when it can't be read. */
    public static String readAsset(Context context, String fileName) {
        if (context == null || TextUtils.isEmpty(fileName)) {
            return null;
        }
        // try-with-resources closes the asset stream on every path; a missing file raises
        // IOException and so also gives null.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Bytes are collected first and decoded once as UTF-8, so a multi-byte character split
            // across two buffer reads still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies the file into the directory, under its own name. */
    public static void copyFile(String sourcePath, String targetDir) throws IOException {
        File source = new File(sourcePath);
        File dir = new File(targetDir);
        // The directory and its parents are created when absent; a failed creation throws instead
        // of letting the copy fail later.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + targetDir);
        }
        // FileOutputStream truncates an existing file of the same name, so a copy replaces it; a
        // missing source throws FileNotFoundException to the caller.
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(dir, source.getName()))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    // ---- device and network ----

    public static int dpToPx(Context context, float dp) {
        // Without a context the size comes from CommonUtils.dp2px, which uses the application's
        // resources.
        if (context == null) {
            return CommonUtils.dp2px(dp);
        }
        // Adding 0.5 before the int cast rounds to nearest for positive sizes: 10 dp at density
        // 2.75 is 27.5 px and becomes 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // getActiveNetworkInfo throws SecurityException without the network-state permission;
            // that case, like a missing service, reads as no network.
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Connected means a link is up, not that the internet is reachable through it.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** 0 none or unknown, 1 wifi, 2 2G, 3 3G, 4 4G, 5 5G, 6 other mobile. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Any other transport, such as Ethernet or Bluetooth, returns 0 just like no network.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 0;
        }
        // Mobile subtypes map to generations, e.g. LTE gives 4 and HSPA gives 3; a subtype not
        // listed, including unknown, gives 6.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                return 6;
        }
    }

    public static boolean checkRoot() {
        return CommonUtils.isRoot();
    }

    /**
     * Only the context is passed on.
     */
    public static boolean checkEmulator(Context context, Object unused) {
        return CommonUtils.isEmulator(context);
    }

    /** Whether the activity is gone (null, finishing or destroyed). */
    public static boolean isActivityUnavailable(Activity activity) {
        // A finishing activity counts as gone even before it is destroyed.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityFinished(Activity activity) {
        return isActivityUnavailable(activity);
    }

    public static boolean isContextUnavailable(Context context) {
        if (context == null) {
            return true;
        }
        // Only an activity can be unavailable here; an application or service context counts as
        // available unless null.
        return context instanceof Activity && isActivityUnavailable((Activity) context);
    }

    /** Whether the time (ms) falls on the current day. */
    public static boolean isToday(long timeMillis) {
        // Compares year and day of year in the default time zone, so 23:59 and 00:01 of the next
        // day are different days, and the same date of another year is not today.
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
