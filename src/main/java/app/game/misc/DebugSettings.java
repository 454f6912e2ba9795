package app.game.misc;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.text.TextUtils;

import app.stats.GameUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The mini-game module's debug switches (kept by GameUtils under the sp_sdk_* keys the settings
 * page toggles) and its small file and URL helpers.
 */
public final class DebugSettings {

    private DebugSettings() {
    }

    /** Whether the app is a debuggable build. */
    public static boolean isDebug() {
        Context context = AdConfigHolder.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether the in-game console is on: games then open with vconsole and the module logs. */
    public static boolean isDebugMode() {
        return isConsoleOn();
    }

    public static boolean isConsoleOn() {
        return GameUtils.getBoolean("sp_sdk_console_switch", false);
    }

    public static boolean isWriteLogOn() {
        return GameUtils.getBoolean("sp_sdk_write_log_switch", false);
    }

    /** Whether token holds a game token at all. */
    public static boolean isValidToken(String token) {
        return !TextUtils.isEmpty(token) && !"null".equals(token);
    }

    /** Same as isValidToken(token). */
    public static boolean isValidGameToken(String token) {
        return isValidToken(token);
    }

    /** url with key=value added to its query (url as is when key is empty). */
    public static String appendParam(String url, String key, String value) {
        if (url == null || TextUtils.isEmpty(key)) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value == null ? "" : value).build().toString();
    }

    /** The module's cache folder (made when missing); null without a context. */
    public static File getCacheDir(Context context) {
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "cmgame");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Writes content to the file at path, replacing it; false when it cannot be written. */
    public static boolean writeFile(String path, String content) {
        if (TextUtils.isEmpty(path) || content == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Same as writeFile(path, content). */
    public static boolean writeToFile(String path, String content) {
        return writeFile(path, content);
    }
}
