/*
 * Converts dp to pixels by passing straight through to CommonUtils.dp2px.
 */
package common.util;

import app.sync.util.CommonUtils;

/**
 * Display sizes.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dp2px(float dp) {
        return CommonUtils.dp2px(dp);
    }
}
