// Plain stand-in for the JPush SDK (cn.jpush.android; not served here, not its code): only the members this app calls.
package cn.jpush.android.helper;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs the SDK's background work on its own pool of daemon threads. */
public class JCoreHelper {
    private static final AtomicInteger COUNT = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "jpush-worker-" + COUNT.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    /** Runs task on a background thread; the call returns at once. */
    public static void futureExecutor(Context context, Runnable task) {
        if (task != null) {
            EXECUTOR.execute(task);
        }
    }
}
