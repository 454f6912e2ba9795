// Plain stand-in for the GDT ad SDK (com.qq.e; not served here, not its code): only the members this app calls.
package com.qq.e.comm.util;

import android.util.Log;

/** The SDK's log: reports go to logcat under the tag "gdt_ad_mob". */
public class GDTLogger {
    private static final String TAG = "gdt_ad_mob";

    public static void report(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
