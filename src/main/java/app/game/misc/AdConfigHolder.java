package app.game.misc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.cmgame.GameCallback;

import cmgame.sdk.ads.AdSettings;

import com.android.youzhuan.application.YouzhuanApplication;
import com.bumptech.glide.Glide;

import gamesdk.core.base.GameConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Settings and shared state of the mini-game module: the backend it talks to (the app's own
 * backend), the account and channel, the feature switches, and the game screen that is showing.
 */
public final class AdConfigHolder {

    /** The game screen, while one is showing (set and cleared by that screen). */
    public static Activity activity;
    public static Context context;
    public static Activity host;
    public static View popupView;

    /** The application context, taken when this class is first used. */
    public static Context appContext = YouzhuanApplication.instance;

    /** The mini-game configuration, the host's callback and the ad settings, when set. */
    public static GameConfig gameConfig;
    public static GameCallback callback;
    public static AdSettings settings;

    /** Test servers instead of the real ones. */
    public static boolean testMode = false;
    /** Whether games of type 2 are listed too. */
    public static boolean allowTypeTwoGames = false;
    /** Whether membership is pulled to update the ad settings (no membership service here). */
    public static boolean syncEnabled = false;
    /** Whether reward cards are shown. */
    public static boolean rewardEnabled = true;
    /** Whether play time is reported. */
    public static boolean playTimeReportEnabled = true;
    /** Whether the mini-game module is on at all. */
    public static boolean enabled = true;

    /** The membership state last synced (see syncMemberInfo). */
    public static boolean memberVip;
    public static boolean memberFirst;
    public static int memberLevel;
    public static long memberDeadline;

    private AdConfigHolder() {
    }

    public static Application getApplication() {
        return YouzhuanApplication.instance;
    }

    /** The application context; the game screen's context before the application exists. */
    public static Context getContext() {
        Application application = getApplication();
        return application != null ? application : context;
    }

    public static Context getAppContext() {
        return getContext();
    }

    /** The backend of the module, without a trailing slash: the app's own backend. */
    public static String getBaseUrl() {
        String url = YouzhuanApplication.baseUrl();
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static String getApiHost() {
        return getBaseUrl();
    }

    public static String getAppId() {
        return YouzhuanApplication.APP_ID;
    }

    public static String getChannel() {
        return YouzhuanApplication.channel;
    }

    public static String getChannelCode() {
        return YouzhuanApplication.channel;
    }

    /** The uid of the module's account, 0 when it has none (as AccountManager caches it). */
    public static long getUid() {
        return Prefs.getLong("key_user_id_cache", 0L);
    }

    public static long getAccountId() {
        return getUid();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /** Today's date as yyyy-MM-dd. */
    public static String currentTimeText() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** Keeps the membership state the ads are configured by. */
    public static void syncMemberInfo(boolean isVip, boolean isFirst, int level, long deadline) {
        memberVip = isVip;
        memberFirst = isFirst;
        memberLevel = level;
        memberDeadline = deadline;
    }

    /** Loads game icons and pictures. */
    public static final class ImageLoader {
        private ImageLoader() {
        }

        /** Loads url into view; placeholder (0 for none) shows while loading and on failure. */
        public static void load(Context context, String url, ImageView view, int placeholder) {
            if (view == null) {
                return;
            }
            if (context == null) {
                context = view.getContext();
            }
            if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                return;
            }
            if (placeholder != 0) {
                Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
            } else {
                Glide.with(context).load(url).into(view);
            }
        }
    }
}
