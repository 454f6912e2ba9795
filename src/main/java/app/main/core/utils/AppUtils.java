/*
 * Holds only static helpers; the private constructor keeps it from being instantiated.
 */
package app.main.core.utils;

import android.content.Context;

import app.sync.util.CommonUtils;

/**
 * App helpers of the lucky-draw screens.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static void showToast(String text, Context context, int duration) {
        // The arguments go through unchanged.
        CommonUtils.showToast(text, context, duration);
    }
}
