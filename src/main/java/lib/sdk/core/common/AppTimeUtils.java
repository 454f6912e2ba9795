package lib.sdk.core.common;

import app.game.misc.AppInfoUtils;

/**
 * The time the mini-game module was first used on this device (ms; 0 until it is recorded).
 */
public final class AppTimeUtils {

    private AppTimeUtils() {
    }

    public static long getAppTime() {
        return AppInfoUtils.getPreviousAppTime();
    }
}
