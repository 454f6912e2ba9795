/*
 * Kotlin no-argument function that sets splashFlag on the given SplashActivity when invoked and
 * returns null.
 */
package app.ui.listener;

import kotlin.jvm.functions.Function0;

import com.android.youzhuan.activity.SplashActivity;

public final class SplashFlagAction implements Function0 {

    public final SplashActivity activity;

    public SplashFlagAction(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.splashFlag = true;
        return null;
    }
}
