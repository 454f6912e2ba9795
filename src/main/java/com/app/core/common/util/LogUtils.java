package com.app.core.common.util;

import app.ui.activitystack.Logger2;

/**
 * Short static log calls for the app's code; they go to the app logger.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void logInfo(String message) {
        Logger2.logInfo(message);
    }

    public static void error(String message) {
        Logger2.logError(message);
    }
}
