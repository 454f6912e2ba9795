package lib.android.common.ui.toolkit.ext;

import app.sync.util.CommonUtils;

/**
 * View helpers: sizes and toasts (see CommonUtils).
 */
public final class ViewExt {

    private ViewExt() {
    }

    public static int dp2px(float dp) {
        return CommonUtils.dp2px(dp);
    }

    public static void showToast(String text) {
        CommonUtils.showToast(text);
    }
}
