package app.badge;

import androidx.lifecycle.LifecycleOwner;

import app.data.model2.UserBadgeData;
import app.userstate.UserStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Red-dot badges of the app (/v2/badge), kept by UserStateHolder.
 */
public final class BadgeHelper {

    private BadgeHelper() {
    }

    /**
     * Reloads the badges (or serves the cached ones unless refresh is set) and hands them to the
     * callback, which may be null.
     */
    public static void updateBadgeData(LifecycleOwner owner, boolean refresh, Function1<? super UserBadgeData, Unit> callback) {
        UserStateHolder.updateBadgeData(owner, refresh, callback);
    }
}
