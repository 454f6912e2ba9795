// Plain stand-in for the JPush SDK (cn.jpush.android; not served here, not its code): only the members this app calls.
package cn.jpush.android.ad;

import cn.jpush.android.helper.Logger;

/**
 * Background work of the SDK: run() calls {@link #download()} and logs, under {@link #tag}, anything
 * it throws instead of letting it kill the worker thread.
 */
public abstract class BaseRunnable implements Runnable {
    /** Log tag of the subclass. */
    protected String tag = "BaseRunnable";

    public BaseRunnable() {
    }

    /** The work itself. */
    public abstract void download();

    @Override
    public void run() {
        try {
            download();
        } catch (Throwable t) {
            Logger.w(tag, "run failed: " + t);
        }
    }
}
