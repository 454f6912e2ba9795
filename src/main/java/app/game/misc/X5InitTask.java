/*
 * Named startup task that decides whether the alternate web engine may be used and, when it may,
 * starts it by reflection. The outcome is written to GameUtils.x5Ready; if any step throws, the
 * error is logged and the flag stays as it was.
 */
package app.game.misc;

import android.app.Application;
import android.os.Build;

import app.cmgame.sdk.logging.local.BaseLogger;
import app.stats.GameUtils;

public final class X5InitTask implements NamedTask {
    public final Application application;

    public X5InitTask(Application application) {
        this.application = application;
    }

    @Override
    public String getName() {
        return "initX5";
    }

    @Override
    public void run() {
        try {
            boolean allUseX5 = GameUtils.getConfig("", "all_use_x5", Boolean.TRUE, boolean.class).booleanValue();
            // The engine is skipped, with x5Ready false, only when all_use_x5 is off and the
            // device runs above API 22. The flag defaults to true, so without that config every
            // device loads it.
            if (!allUseX5 && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                GameUtils.x5Ready = false;
            } else {
                BaseLogger.defaultInstance.debug("gamesdk_X5", "initqqx5");
                Class<?> x5Class = Class.forName("OooOOOo.OooO0oo.OooO0O0.OooO00o");
                x5Class.getMethod("initX5Sdk", Application.class)
                        .invoke(null, application);
                GameUtils.x5Ready = true;
            }
        } catch (Exception e) {
            BaseLogger.defaultInstance.debug("gamesdk_X5", "initX5 error: " + e.getMessage());
        }
    }
}
