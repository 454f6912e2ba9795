// Plain stand-in for the JPush SDK (cn.jpush.android; not served here, not its code): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.security.SecureRandom;

/**
 * Push registration. There is no push service here: init registers the device locally, giving it
 * a registration id that is kept in SharedPreferences ("jpush_stand_in") and so stays the same
 * across runs; the alias is kept there too. No message is ever received.
 */
public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static final String TAG = "JPushInterface";

    private static volatile boolean debugMode;

    /** Turns the SDK's logcat output on or off. */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Registers the device: creates its registration id on the first run. */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = prefs(context);
        synchronized (JPushInterface.class) {
            if (TextUtils.isEmpty(prefs.getString(KEY_REGISTRATION_ID, null))) {
                prefs.edit().putString(KEY_REGISTRATION_ID, newRegistrationId()).apply();
            }
        }
        log("init, registration id " + prefs.getString(KEY_REGISTRATION_ID, ""));
    }

    /** The device's registration id, or "" before init has registered it. */
    public static String getRegistrationID(Context context) {
        if (context == null) {
            return "";
        }
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    /** Sets the alias pushes can be addressed to; sequence identifies the call in logs. */
    public static void setAlias(Context context, int sequence, String alias) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putString(KEY_ALIAS, alias == null ? "" : alias).apply();
        log("setAlias #" + sequence + ": " + alias);
    }

    /** Removes the alias; sequence identifies the call in logs. */
    public static void deleteAlias(Context context, int sequence) {
        if (context == null) {
            return;
        }
        prefs(context).edit().remove(KEY_ALIAS).apply();
        log("deleteAlias #" + sequence);
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A random id of 19 hex digits. */
    private static String newRegistrationId() {
        SecureRandom random = new SecureRandom();
        StringBuilder id = new StringBuilder(19);
        for (int i = 0; i < 19; i++) {
            id.append(Character.forDigit(random.nextInt(16), 16));
        }
        return id.toString();
    }

    private static void log(String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        }
    }
}
