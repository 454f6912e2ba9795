/*
 * Static helpers used across the app, mostly on the application context. Toasts always end up on
 * the main thread through MAIN. parseRouteUrl, routeTo and openUrl call one another, so each
 * accepts a web address, an app link or a bare page name and ends in an activity start, a web page
 * or a log line. The report packet helpers write big-endian numbers and length-prefixed UTF-8
 * strings in the field order of a ConfigEntry line, and the MMKV delegates choose their MMKV calls
 * by the type of their default value.
 */
package app.sync.util;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.draw.popup.LuckRotaryFragment;
import app.report.model.ConfigEntry;
import app.ui.activitystack.Logger2;

import com.android.youzhuan.activity.CmGameActivity;
import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.v2.activity.common.FragmentContainerActivity;
import com.android.youzhuan.v2.activity.common.MainActivity;
import com.android.youzhuan.v2.activity.common.WebViewActivity;
import com.android.youzhuan.v2.activity.feedback.FeedbackDetailActivity;
import com.android.youzhuan.v2.activity.feedback.FeedbackListContainerActivity;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.activity.invite.InviteAwardActivity;
import com.android.youzhuan.v2.activity.task.DailySignActivity;
import com.android.youzhuan.v2.activity.task.NewUserTaskActivity;
import com.android.youzhuan.v2.activity.user.AccountSecurityActivity;
import com.android.youzhuan.v2.activity.user.AchievementActivity;
import com.android.youzhuan.v2.activity.user.MessageCenterActivity;
import com.android.youzhuan.v2.activity.user.MyCollectionActivity;
import com.android.youzhuan.v2.activity.user.VipActivity;
import com.android.youzhuan.v2.activity.wallet.MyWalletActivity;
import com.android.youzhuan.v2.activity.wallet.WithdrawLogActivity;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

/**
 * The app's common helpers: toasts, intents, sizes, routing of app links, MMKV-backed property
 * delegates, logging, and the byte helpers of the event report packets. Everything is static and
 * works on the application context when no context is given.
 */
public final class CommonUtils {

    /** Kept for callers that reach the helpers through an instance. */
    public static final CommonUtils instance = new CommonUtils();

    /** When true, report and init errors are logged loudly and misuse throws. */
    public static boolean debugEnabled = false;

    /** The fixed head of the report packets, built once and reused. */
    public static byte[] keyBytes;

    /**
     * Bound to the main looper when the class loads, so worker threads can post UI work such as
     * toasts through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CommonUtils() {
    }

    public static Context appContext() {
        // May be null before the application object sets it; dp2px and getStatusBarHeight then use
        // the system resources.
        return YouzhuanApplication.instance;
    }

    // ---- toasts ----

    public static void showToast(String text) {
        showToast(text, appContext(), Toast.LENGTH_SHORT);
    }

    /** Shows text for duration (a Toast length) on the main thread; empty text shows nothing. */
    public static void showToast(String text, Context context, int duration) {
        if (TextUtils.isEmpty(text) || context == null) {
            return;
        }
        // The toast uses the application context so it does not keep an activity alive, and any
        // duration other than LENGTH_LONG, e.g. 5000, shows as LENGTH_SHORT.
        Runnable show = () -> Toast.makeText(context.getApplicationContext(), text,
                duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        // A toast must be made on a thread with a looper, so off the main thread the work is
        // posted to MAIN instead of run inline.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    public static void showShortToast(String text) {
        showToast(text);
    }

    /** Posts the toast to the main thread, for callers on a worker thread. */
    public static void showToastOnMain(String text) {
        // The posted call finds itself on the main thread and shows the toast inline.
        MAIN.post(() -> showToast(text));
    }

    // ---- intents ----

    /** An intent for the activity class, made on the application context. */
    public static Intent newIntentFor(KClass<?> activity) {
        // getJavaClass turns the Kotlin class into the Java class the Intent needs; the
        // application context only supplies the package, so starting the intent from a
        // non-activity context still needs FLAG_ACTIVITY_NEW_TASK. newIntent, intentFor, intentOf
        // and createIntent return the same intent.
        return new Intent(appContext(), JvmClassMappingKt.getJavaClass(activity));
    }

    public static Intent newIntent(KClass<?> activity) {
        return newIntentFor(activity);
    }

    public static Intent intentFor(KClass<?> activity) {
        return newIntentFor(activity);
    }

    public static Intent intentOf(KClass<?> activity) {
        return newIntentFor(activity);
    }

    public static Intent createIntent(KClass<?> activity) {
        return newIntentFor(activity);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only then; an activity context keeps the normal back stack.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- sizes ----

    public static int dp2px(float dp) {
        Resources res = appContext() != null ? appContext().getResources() : Resources.getSystem();
        // Rounded to nearest by adding 0.5 before the cast, e.g. 24 dp at density 3 gives 72 px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics()) + 0.5f);
    }

    public static int getStatusBarHeight() {
        Resources res = appContext() != null ? appContext().getResources() : Resources.getSystem();
        // The platform's own status_bar_height resource is used when it exists; otherwise 24 dp is
        // assumed.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return res.getDimensionPixelSize(id);
        }
        return dp2px(24f);
    }

    /** Whether the device shows an on-screen navigation bar. */
    public static boolean hasNavigationBar(Context context) {
        if (context == null) {
            return false;
        }
        Resources res = context.getResources();
        // Starts from the platform's config_showNavigationBar resource; false when the resource is
        // missing.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean shown = id > 0 && res.getBoolean(id);
        try {
            // SystemProperties is hidden from apps, so it is reached by reflection; a
            // qemu.hw.mainkeys value of "1" means hardware keys and no bar, "0" forces a bar, and
            // any failure or other value keeps the resource's answer.
            String override = (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, "qemu.hw.mainkeys");
            if ("1".equals(override)) {
                shown = false;
            } else if ("0".equals(override)) {
                shown = true;
            }
        } catch (Exception ignored) {
        }
        return shown;
    }

    // ---- routing ----

    /**
     * Opens an app link. A web address opens in the app's web page; any other link names a page,
     * as "app://page", "app://page/extra", "app://page?id=extra" or just "page" ("task",
     * "vip", "feedback/12"), routed by routeTo with the link's extra (its id, url or extra
     * parameter, else its path).
     */
    public static void parseRouteUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Trimmed so a link with surrounding spaces still matches the web prefixes.
        String link = url.trim();
        if (link.startsWith("http://") || link.startsWith("https://")) {
            openUrl(context, link);
            return;
        }
        Uri uri = Uri.parse(link.contains("://") ? link : "app://" + link);
        String page = uri.getHost();
        if (TextUtils.isEmpty(page)) {
            Logger2.logInfo("route not understood: " + url);
            return;
        }
        String extra = uri.getQueryParameter("id");
        if (extra == null) {
            extra = uri.getQueryParameter("url");
        }
        if (extra == null) {
            extra = uri.getQueryParameter("extra");
        }
        if (extra == null && uri.getPathSegments() != null && !uri.getPathSegments().isEmpty()) {
            extra = uri.getPathSegments().get(0);
        }
        routeTo(context, page, extra);
    }

    /**
     * Opens the page named by type: a main tab (home, task, moregame, invite, mine) or one of the
     * app's pages; extra is the id of a game or feedback and the address of a web page. A web
     * address as type opens in the web page, an app link ("app://page") is parsed first; an
     * unknown type is only logged.
     */
    public static void routeTo(Context context, String type, String extra) {
        if (context == null || TextUtils.isEmpty(type)) {
            return;
        }
        if (type.startsWith("http://") || type.startsWith("https://")) {
            openUrl(context, type);
            return;
        }
        // A link here goes through parseRouteUrl, which calls back with the bare host, so the
        // second call reaches the page checks below.
        if (type.contains("://")) {
            parseRouteUrl(context, type);
            return;
        }
        // Names in MainActivity.TABS open that tab and are checked before the switch, so a tab
        // name never reaches it.
        if (MainActivity.TABS.contains(type)) {
            MainActivity.start(context, type);
            return;
        }
        switch (type) {
            case "game_list":
                // game_list is not a tab name itself but opens the moregame tab.
                MainActivity.start(context, "moregame");
                break;
            case "minigame":
                start(context, new Intent(context, CmGameActivity.class));
                break;
            case "luck_rotary":
                // Shows LuckRotaryFragment in the generic container with a fixed title and no
                // arguments.
                FragmentContainerActivity.Launcher.start(context, "幸运转盘", LuckRotaryFragment.class, null);
                break;
            case "vip":
                start(context, new Intent(context, VipActivity.class));
                break;
            case "sign":
            case "daily_sign":
                start(context, new Intent(context, DailySignActivity.class));
                break;
            case "wallet":
                start(context, new Intent(context, MyWalletActivity.class));
                break;
            case "withdraw_log":
                start(context, new Intent(context, WithdrawLogActivity.class));
                break;
            case "account":
                AccountSecurityActivity.Navigator.start(context);
                break;
            case "message":
                MessageCenterActivity.start(context);
                break;
            case "collection":
                start(context, new Intent(context, MyCollectionActivity.class));
                break;
            case "achievement":
                AchievementActivity.start(context);
                break;
            case "newuser_task":
            case "new_user_task":
                NewUserTaskActivity.start(context);
                break;
            case "feedback":
                // feedback without an id opens the list; with one, e.g. "feedback/12", it opens
                // the detail of 12.
                if (TextUtils.isEmpty(extra)) {
                    FeedbackListContainerActivity.start(context);
                } else {
                    FeedbackDetailActivity.start(context, extra);
                }
                break;
            case "invite_award":
                start(context, new Intent(context, InviteAwardActivity.class));
                break;
            case "game":
            case "game_detail":
                // Without a game id nothing opens and nothing is logged.
                if (!TextUtils.isEmpty(extra)) {
                    GameDetailsV3Activity.launch(context, extra);
                }
                break;
            case "web":
            case "h5":
                // The extra may be a web address or another link; a null or empty one makes
                // openUrl do nothing.
                openUrl(context, extra);
                break;
            default:
                // Unknown names only reach the log, e.g. "shop" logs "route not handled: shop
                // extra=null".
                Logger2.logInfo("route not handled: " + type + " extra=" + extra);
                break;
        }
    }

    /** Opens a web address in the app's web page; an app link ("app://page") opens its page. */
    public static void openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            parseRouteUrl(context, url);
            return;
        }
        WebViewActivity.Launcher.INSTANCE.start(context, url);
    }

    /** Opens a target given by the backend: a web address or an app link. */
    public static void openTarget(Context context, String target) {
        // Same as parseRouteUrl, including web addresses.
        parseRouteUrl(context, target);
    }

    // ---- apps and files ----

    /** Starts the installer for an apk file. */
    public static void installApk(Context context, File file) {
        if (context == null || file == null || !file.exists()) {
            // A null context, a null file or a file that does not exist only shows the toast;
            // nothing is thrown.
            showToast("安装包错误，请重新下载！");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (IllegalArgumentException e) {
                uri = Uri.fromFile(file);
            }
            // Grants the installer read access to the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Added whatever the context, since it may be the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Starts an installed app by package name; throws when it cannot be started. */
    public static void launchGame(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            throw new ActivityNotFoundException("no package");
        }
        // null when the package is not installed or has no launcher activity; both that and an
        // empty name throw ActivityNotFoundException, which callers must catch.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            throw new ActivityNotFoundException(packageName);
        }
        start(context, intent);
    }

    /** Copies text to the clipboard and says so; null text copies nothing. */
    public static void copyText(Context context, String text) {
        if (context == null || text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The success toast only shows when the clipboard service exists.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            showToast("复制成功");
        }
    }

    // ---- device checks ----

    public static boolean isRoot() {
        // Any su binary at one of these paths, or a build signed with test keys, counts as rooted.
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su",
                "/vendor/bin/su", "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }

    public static boolean isEmulator(Context context) {
        // String.valueOf turns a null Build field into "null", so the checks never throw; any
        // single match counts as an emulator.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String product = String.valueOf(Build.PRODUCT);
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || fingerprint.contains("emulator")
                || model.contains("google_sdk") || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || String.valueOf(Build.MANUFACTURER).contains("Genymotion")
                || product.contains("sdk_gphone") || "google_sdk".equals(product)
                || String.valueOf(Build.HARDWARE).contains("goldfish")
                || String.valueOf(Build.HARDWARE).contains("ranchu");
    }

    // ---- download callback hooks ----

    public static void onDownloadProgress(Object callback, int progress) {
        // The download hooks only write to the log through Logger2.
        Logger2.logDebug("download progress " + progress);
    }

    public static void onDownloadSuccess(Object callback, String result) {
        Logger2.logInfo("download done " + result);
    }

    public static void onDownloadError(Object callback, String message, Throwable throwable) {
        Logger2.logError("download failed " + message, throwable);
    }

    // ---- logging ----

    public static void logDebug(String message) {
        Logger2.logDebug(message);
    }

    public static void logInfo(String... parts) {
        // Parts are joined with single spaces, e.g. ("a", "b") logs "a b".
        Logger2.logInfo(TextUtils.join(" ", parts));
    }

    public static void logError(String message) {
        Logger2.logError(message);
    }

    public static void logErrorIfDebug(String message) {
        // Logs only while debugEnabled is true; otherwise the message is dropped.
        if (debugEnabled) {
            Logger2.logError(message);
        }
    }

    public static void logException(Throwable e) {
        // The message is the throwable's toString, or "null" for a null throwable.
        Logger2.logError(String.valueOf(e), e);
    }

    public static void logStackTrace(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    /** Logs an error of the event report. */
    public static void reportInfocError(String message) {
        Logger2.logError("report: " + message);
    }

    // ---- report packet bytes (big-endian) ----

    public static byte[] shortToBytes(short value) {
        // High byte first: 0x1234 gives {0x12, 0x34}; each cast keeps the low 8 bits of the
        // shifted value.
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] intToBytes(int value) {
        // 0x01020304 gives {1, 2, 3, 4}.
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static byte[] longToBytes(long value) {
        byte[] bytes = new byte[8];
        // Fills from the last index back, taking the low byte and shifting right each time, so 258
        // ends in 0x01, 0x02 after six zero bytes.
        for (int i = 7; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>= 8;
        }
        return bytes;
    }

    /** Writes a string as its UTF-8 length (2 bytes) and bytes; null is written as length 0. */
    public static void writeString(ByteArrayOutputStream out, String value) {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        // The length must fit two bytes, so strings over 65535 UTF-8 bytes are cut there, possibly
        // inside a character; 65535 casts to short -1 but shortToBytes still writes FF FF, to be
        // read unsigned. E.g. "héllo" is 6 bytes and is written as 00 06 followed by them.
        int length = Math.min(bytes.length, 0xFFFF);
        byte[] head = shortToBytes((short) length);
        out.write(head, 0, head.length);
        out.write(bytes, 0, length);
    }

    /**
     * Serializes values by the table entry: its line is "name:field=type,field=type,...", type one of
     * byte, short, int, long, string. Fields are written in that order; a missing number is 0.
     * Returns null when the line holds no field list or a type is unknown.
     */
    public static byte[] serializeData(ConfigEntry entry, ContentValues values) {
        if (entry == null || entry.rawLine == null) {
            return null;
        }
        String line = entry.rawLine;
        // The text before the first colon is the table name and is not checked; a line with no
        // colon has no field list.
        int colon = line.indexOf(':');
        if (colon < 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String fields = line.substring(colon + 1).trim();
        // A colon with nothing after it gives an empty packet, not null.
        if (fields.isEmpty()) {
            return out.toByteArray();
        }
        // Example: "login:uid=int,name=string,ok=byte" with uid 5 and name "a" writes 00 00 00 05,
        // then 00 01 61, then 00 for the missing ok. split drops trailing empty parts, so a
        // trailing comma adds no field, but an empty field in the middle fails the pair check and
        // gives null.
        for (String field : fields.split(",")) {
            String[] pair = field.trim().split("=");
            if (pair.length != 2) {
                return null;
            }
            String name = pair[0].trim();
            // Values are read by field name; a null ContentValues makes every field missing.
            Object value = values == null ? null : values.get(name);
            byte[] bytes;
            switch (pair[1].trim()) {
                case "byte":
                    // Only Number values count: a missing value or one stored as text, e.g. "5",
                    // is written as 0, and wider numbers are narrowed to the field's width.
                    bytes = new byte[]{value instanceof Number ? ((Number) value).byteValue() : 0};
                    break;
                case "short":
                    bytes = shortToBytes(value instanceof Number ? ((Number) value).shortValue() : 0);
                    break;
                case "int":
                    bytes = intToBytes(value instanceof Number ? ((Number) value).intValue() : 0);
                    break;
                case "long":
                    bytes = longToBytes(value instanceof Number ? ((Number) value).longValue() : 0L);
                    break;
                case "string":
                    // writeString writes straight to the stream, so continue skips the shared
                    // write below; any non-null value is written as its text.
                    writeString(out, value == null ? null : String.valueOf(value));
                    continue;
                default:
                    // One unknown type voids the whole packet, even after earlier fields were
                    // written.
                    return null;
            }
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }

    // ---- MMKV property delegates (a null key stands for the property's name) ----

    public static ReadWriteProperty mmkvStringProperty(MMKV mmkv, String key, String defaultValue, int mask) {
        // Every factory below builds the same MmkvProperty; the boxed default decides the storage
        // type, e.g. mmkvIntProperty(mmkv, null, 0, 0) on a property named coins reads
        // decodeInt("coins", 0). The $default variants behave exactly like the plain ones.
        return new MmkvProperty(mmkv, key, defaultValue);
    }

    public static ReadWriteProperty mmkvStringProperty$default(MMKV mmkv, String key, String defaultValue, int mask) {
        return new MmkvProperty(mmkv, key, defaultValue);
    }

    public static ReadWriteProperty mmkvIntProperty(MMKV mmkv, String key, int defaultValue, int mask) {
        return new MmkvProperty(mmkv, key, defaultValue);
    }

    public static ReadWriteProperty mmkvIntProperty$default(MMKV mmkv, String key, int defaultValue, int mask) {
        return new MmkvProperty(mmkv, key, defaultValue);
    }

    public static ReadWriteProperty mmkvLongProperty$default(MMKV mmkv, String key, long defaultValue, int mask) {
        return new MmkvProperty(mmkv, key, defaultValue);
    }

    public static ReadWriteProperty mmkvBooleanProperty(MMKV mmkv, String key, boolean defaultValue) {
        return new MmkvProperty(mmkv, key, defaultValue);
    }

    public static ReadWriteProperty mmkvBooleanProperty$default(MMKV mmkv, String key, boolean defaultValue) {
        return new MmkvProperty(mmkv, key, defaultValue);
    }

    public static ReadWriteProperty mmkvBooleanDelegate$default(MMKV mmkv, String key, boolean defaultValue, int mask) {
        return new MmkvProperty(mmkv, key, defaultValue);
    }

    /** A property stored in MMKV; its type is the type of the default value. */
    private static final class MmkvProperty implements ReadWriteProperty<Object, Object> {
        private final MMKV mmkv;
        private final String key;
        private final Object defaultValue;

        MmkvProperty(MMKV mmkv, String key, Object defaultValue) {
            this.mmkv = mmkv;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        private String keyOf(KProperty<?> property) {
            return key != null ? key : property.getName();
        }

        @Override
        public Object getValue(Object thisRef, KProperty<?> property) {
            String name = keyOf(property);
            // Boolean, Integer and Long defaults pick their typed decode call; any other default,
            // including null, is read as a String, so the default must be one of these four types
            // or null.
            if (defaultValue instanceof Boolean) {
                return mmkv.decodeBool(name, (Boolean) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return mmkv.decodeInt(name, (Integer) defaultValue);
            } else if (defaultValue instanceof Long) {
                return mmkv.decodeLong(name, (Long) defaultValue);
            }
            return mmkv.decodeString(name, (String) defaultValue);
        }

        @Override
        public void setValue(Object thisRef, KProperty<?> property, Object value) {
            String name = keyOf(property);
            if (defaultValue instanceof Boolean) {
                // Writes follow the default's type, not the value's: a Boolean, Integer or Long
                // property needs a non-null value, and an Integer property written with a Long is
                // narrowed by intValue.
                mmkv.encode(name, (boolean) (Boolean) value);
            } else if (defaultValue instanceof Integer) {
                mmkv.encode(name, ((Number) value).intValue());
            } else if (defaultValue instanceof Long) {
                mmkv.encode(name, ((Number) value).longValue());
            } else {
                mmkv.encode(name, (String) value);
            }
        }
    }
}
