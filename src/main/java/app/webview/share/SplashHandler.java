/*
 * Splash screen handler that moves to the main screen on any message it receives. It holds the
 * activity only weakly, so a pending message does not keep the activity alive.
 */
package app.webview.share;

import android.os.Handler;
import android.os.Message;

import com.android.youzhuan.v2.activity.common.TTSplashActivity;

import java.lang.ref.WeakReference;

import app.ui.activitystack.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class SplashHandler extends Handler {
    public final WeakReference<TTSplashActivity> activityRef;

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        Logger2.logInfo("woooorks");
        TTSplashActivity activity = activityRef.get();
        // If the activity has already been collected, the message is ignored.
        if (activity != null) {
            int i = TTSplashActivity.DEFAULT_INT;
            activity.goToMain();
        }
    }

    public SplashHandler(TTSplashActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activityRef = new WeakReference<>(activity);
    }
}
