// Plain stand-in for the JPush SDK (cn.jpush.android; not served here, not its code): only the members this app calls.
package cn.jpush.android.helper;

import android.util.Log;

/** The SDK's log, written to logcat with the caller's tag. */
public class Logger {

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
