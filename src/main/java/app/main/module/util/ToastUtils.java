/*
 * Forwards each toast call, with the same arguments, to the matching CommonUtils.showToast
 * overload; the class keeps no state and cannot be instantiated.
 */
package app.main.module.util;

import android.content.Context;

import app.sync.util.CommonUtils;

/**
 * Toasts (see CommonUtils.showToast).
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(String text) {
        CommonUtils.showToast(text);
    }

    public static void showToast(String text, Context context, int duration) {
        CommonUtils.showToast(text, context, duration);
    }
}
