package com.app.main.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import app.ui.activitystack.Logger2;

/**
 * Reports a named user action to the analytics service.
 */
public final class StatsUtils {

    private StatsUtils() {
    }

    public static void onEvent(Context context, String event) {
        Logger2.logWithTag("UMEvent", event);
        MobclickAgent.onEvent(context, event);
    }
}
