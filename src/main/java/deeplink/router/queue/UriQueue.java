/*
 * A lazily created singleton that holds a thread-safe, double-ended queue of Uris.
 */
package deeplink.router.queue;

import android.net.Uri;

import java.util.concurrent.LinkedBlockingDeque;

public class UriQueue {

    public final LinkedBlockingDeque<Uri> uris = new LinkedBlockingDeque<>();

    public volatile static UriQueue instance;

    /**
     * The volatile field lets the first null check skip the lock once the instance is set. The
     * second check inside the lock stops two threads from both creating an instance.
     */
    public static UriQueue getInstance() {
        if (instance == null) {
            synchronized (UriQueue.class) {
                if (instance == null) {
                    instance = new UriQueue();
                }
            }
        }
        return instance;
    }

}
