/*
 * Shows message as a short Toast when run. Toast needs a Looper thread, so post this through
 * DeviceUtils.runOnMainThread.
 */
package auth.core.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final Context context;
    public final String message;

    public ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(context,message, Toast.LENGTH_SHORT).show();
    }
}
