// Stand-in for the China Unicom one-key login SDK (not served here): only the members this app calls.
package com.sdk.base.module.manager;

import android.util.Log;

/**
 * Global switches of the SDK. Sign-in through this SDK is not available here; only the debug
 * logging switch exists.
 */
public final class SDKManager {

    private static volatile boolean debug;

    private SDKManager() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
        if (isDebug) {
            Log.d("SDKManager", "debug logging on");
        }
    }
}
