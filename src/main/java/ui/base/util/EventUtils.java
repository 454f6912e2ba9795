package ui.base.util;

import com.umeng.analytics.MobclickAgent;

import app.ui.activitystack.AppContextHolder;
import app.ui.activitystack.Logger2;

/**
 * Reports a named user action to the analytics service, for code that has no context at hand.
 */
public final class EventUtils {

    private EventUtils() {
    }

    public static void onEvent(String event) {
        Logger2.logWithTag("UMEvent", event);
        MobclickAgent.onEvent(AppContextHolder.appContext, event);
    }
}
