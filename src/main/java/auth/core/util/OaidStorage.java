/*
 * Keeps small typed values (strings, ints, longs, booleans) in one private SharedPreferences file.
 * Each put method gets the file through prefs, changes one key and applies it, and each get method
 * returns the stored value or the caller's default. Because prefs goes through the application
 * context, every context a caller passes reaches the same file.
 */
package auth.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one-key-login module's stored settings (operator keys, report switches, device ids), in
 * their own SharedPreferences file. A null context reads the default and stores nothing.
 */
public final class OaidStorage {

    /**
     * Name of the preferences file; renaming it would leave every value stored under the old name
     * unread.
     */
    private static final String FILE_NAME = "auth_sdk_settings";

    private OaidStorage() {
    }

    private static SharedPreferences prefs(Context context) {
        // Any non-null context resolves to the application's file, so a call made from an activity
        // and one made from a service read and write the same values.
        return context == null ? null : context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences sp = prefs(context);
        if (sp != null) {
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a get right after sees the new value, but a process death before the write can lose
            // it.
            sp.edit().putString(key, value).apply();
        }
    }

    /** Same as putString. */
    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** Same as putString. */
    public static void save(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences sp = prefs(context);
        // A value of another type stored under the same key makes SharedPreferences throw
        // ClassCastException instead of returning the default.
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences sp = prefs(context);
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }

    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences sp = prefs(context);
        return sp == null ? defValue : sp.getInt(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences sp = prefs(context);
        if (sp != null) {
            sp.edit().putLong(key, value).apply();
        }
    }

    public static long getLong(Context context, String key, long defValue) {
        SharedPreferences sp = prefs(context);
        return sp == null ? defValue : sp.getLong(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = prefs(context);
        if (sp != null) {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences sp = prefs(context);
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }
}
