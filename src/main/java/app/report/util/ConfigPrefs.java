package app.report.util;

import android.content.SharedPreferences;

/**
 * The report module's stored settings, set up by the SDK's start-up task.
 */
public final class ConfigPrefs {
    public static SharedPreferences preferences;

    private ConfigPrefs() {
    }
}
