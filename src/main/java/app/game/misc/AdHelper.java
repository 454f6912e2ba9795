package app.game.misc;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import ad.game.express.ActivityFinder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device facts the mini-game module sends with its requests, and the clean-up after an ad shown
 * over a game.
 */
public final class AdHelper {

    /** The phone's ROM: its name, its version and any further detail. */
    public static final class RomInfo {
        public final String name;
        public final String version;
        public final String extra;

        public RomInfo(String name, String version, String extra) {
            this.name = name;
            this.version = version;
            this.extra = extra;
        }
    }

    private AdHelper() {
    }

    /** The device's Android id ("" when it cannot be read). */
    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? "" : id;
    }

    /** Same as getDeviceId(context). */
    public static String getXaid(Context context) {
        return getDeviceId(context);
    }

    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    /** The device facts as one JSON object: xaid, brand, model and api_level. */
    public static JSONObject getDeviceParam(Context context) {
        JSONObject param = new JSONObject();
        try {
            param.put("xaid", getXaid(context));
            param.put("brand", getBrand());
            param.put("model", getModel());
            param.put("api_level", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            // put only fails on a NaN or infinite number; none is put here.
        }
        return param;
    }

    /** Closes a reward-video ad screen left open over the game. */
    public static void releaseAds(Activity activity) {
        if (activity == null || activity.getApplication() == null) {
            return;
        }
        ActivityFinder.finishMatchingActivity(activity.getApplication(), ActivityFinder.rewardActivityClassNames);
    }

    /** Resumes the game's web views, paused while the ad showed. */
    public static void restoreGame(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        resumeWebViews(activity.getWindow().getDecorView());
    }

    private static void resumeWebViews(View view) {
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            webView.onResume();
            webView.resumeTimers();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                resumeWebViews(group.getChildAt(i));
            }
        }
    }
}
