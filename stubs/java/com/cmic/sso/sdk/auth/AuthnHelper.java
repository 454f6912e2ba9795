// Plain stand-in for the China Mobile (CMCC) auth SDK (com.cmic.sso.sdk; not served here, not its code): only the members this app calls.
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * China Mobile's gateway login helper. There is no operator gateway here; the stand-in answers
 * what it can from the device itself (the SIM operator and the network in use) and keeps no
 * authorisation page open.
 */
public class AuthnHelper {
    private static volatile AuthnHelper instance;
    private static volatile boolean debugMode;

    private final Context context;

    private AuthnHelper(Context context) {
        this.context = context;
    }

    public static AuthnHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AuthnHelper.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new AuthnHelper(app != null ? app : context);
                }
            }
        }
        return instance;
    }

    /** Turns the helper's logcat output (tag "AuthnHelper") on or off. */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Closes the authorisation page; the stand-in never opens one, so there is none to close. */
    public void quitAuthActivity() {
    }

    /**
     * {"operatorType": "1" China Mobile / "2" China Unicom / "3" China Telecom / "0" none or other,
     * "networkType": "0" none / "1" mobile data / "2" Wi-Fi}. operatorType comes from the SIM's
     * MCC+MNC.
     */
    public JSONObject getNetworkType(Context context) {
        Context ctx = context != null ? context : this.context;
        JSONObject json = new JSONObject();
        try {
            json.put("operatorType", operatorType(ctx));
            json.put("networkType", networkType(ctx));
        } catch (JSONException e) {
            // put with a non-null key and a string value does not fail
        }
        if (debugMode) {
            Log.d("AuthnHelper", "getNetworkType " + json);
        }
        return json;
    }

    private static String operatorType(Context ctx) {
        String sim = "";
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && tm.getSimOperator() != null) {
                sim = tm.getSimOperator();
            }
        } catch (RuntimeException e) {
            sim = "";
        }
        switch (sim) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "1";
            case "46001":
            case "46006":
            case "46009":
                return "2";
            case "46003":
            case "46005":
            case "46011":
                return "3";
            default:
                return "0";
        }
    }

    @SuppressWarnings("deprecation")
    private static String networkType(Context ctx) {
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "0";
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "2" : "1";
        } catch (RuntimeException e) {
            return "0";
        }
    }
}
