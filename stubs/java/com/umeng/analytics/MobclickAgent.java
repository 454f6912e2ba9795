// Plain stand-in for the Umeng analytics SDK (com.umeng.analytics; not served here, not its code): only the members this app calls.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Analytics calls. There is no analytics service here: every call is accepted and nothing is
 * kept or sent.
 */
public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }
}
