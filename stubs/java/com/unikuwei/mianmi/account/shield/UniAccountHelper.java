// Stand-in for the China Unicom account shield SDK (not served here): only the members this app calls.
package com.unikuwei.mianmi.account.shield;

import android.util.Log;

/** The SDK's singleton; sign-in through it is not available here, only its log switch. */
public final class UniAccountHelper {

    private static final UniAccountHelper INSTANCE = new UniAccountHelper();

    private volatile boolean logEnable;

    private UniAccountHelper() {
    }

    public static UniAccountHelper getInstance() {
        return INSTANCE;
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
        if (logEnable) {
            Log.d("UniAccountHelper", "logging on");
        }
    }
}
