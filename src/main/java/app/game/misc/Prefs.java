package app.game.misc;

import android.content.Context;
import android.content.SharedPreferences;

import app.cmgame.core.util.SharedPrefsStorage;

/**
 * The mini-game module's key-value store, kept in its own SharedPreferences file.
 */
public final class Prefs {

    private static final String FILE_NAME = "cmgame_sdk_prefs";

    /**
     * The store itself, for callers that edit it directly. Made when the class is first used and
     * made again whenever the application changes (a new one per Robolectric test).
     */
    public static SharedPrefsStorage storage;

    private static Context storageContext;

    static {
        preferences();
    }

    private Prefs() {
    }

    /** The module's SharedPreferences; null before there is a context. */
    public static synchronized SharedPreferences preferences() {
        Context context = AdConfigHolder.getContext();
        if (context == null) {
            return null;
        }
        if (storage == null || storageContext != context) {
            storage = new SharedPrefsStorage(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE));
            storageContext = context;
        }
        return storage.preferences;
    }

    public static String getString(String key, String defValue) {
        SharedPreferences sp = preferences();
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences sp = preferences();
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    public static long getLong(String key, long defValue) {
        SharedPreferences sp = preferences();
        return sp == null ? defValue : sp.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        SharedPreferences sp = preferences();
        if (sp != null) {
            sp.edit().putLong(key, value).apply();
        }
    }
}
