package app.cmgame.core.util;

import android.content.SharedPreferences;

/** A key-value store kept in SharedPreferences. */
public class SharedPrefsStorage {
    public final SharedPreferences preferences;

    public SharedPrefsStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
