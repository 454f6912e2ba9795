/*
 * Wraps an activity's finish call as a Runnable, so it can be posted and run later.
 */
package pay.shell;

import android.app.Activity;

public final class FinishRunnable implements Runnable {
    public final Activity activity;

    public FinishRunnable(Activity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
