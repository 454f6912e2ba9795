/*
 * Posts runnables to the main thread through one lazily created handler; double-checked locking on
 * the volatile field lets only one be built.
 */
package app.game.misc;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {
    public static volatile Handler mainHandler;

    public static void post(Runnable runnable) {
        if (mainHandler == null) {
            synchronized (MainThreadPoster.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        Looper.myLooper();
        Looper.getMainLooper();
        mainHandler.post(runnable);
    }
}
