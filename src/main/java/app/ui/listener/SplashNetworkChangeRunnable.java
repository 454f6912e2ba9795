/*
 * Runnable posted by the splash screen's network listener that forwards a network change to the
 * splash activity, unless that activity is already destroyed.
 */
package app.ui.listener;

import android.os.Build;

import app.ui.activitystack.Logger2;

import com.android.youzhuan.activity.SplashActivity;

public final class SplashNetworkChangeRunnable implements Runnable {
    public final SplashActivity.NetworkListener host;

    public SplashNetworkChangeRunnable(SplashActivity.NetworkListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        SplashActivity.NetworkListener listener = this.host;
        int version = Build.VERSION.SDK_INT;
        // isDestroyed exists only from API 17, so older devices skip the check and always forward.
        if (version < 17 || !listener.outer.isDestroyed()) {
            Logger2.logInfo("SplashActivity OnNetworkChanged");
            listener.outer.onNetworkChanged();
        }
    }
}
