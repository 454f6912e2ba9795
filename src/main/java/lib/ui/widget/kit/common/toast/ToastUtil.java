/*
 * Shows a toast by handing the text to CommonUtils.showToast.
 */
package lib.ui.widget.kit.common.toast;

import app.sync.util.CommonUtils;

/**
 * Short toasts.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(String text) {
        CommonUtils.showToast(text);
    }
}
