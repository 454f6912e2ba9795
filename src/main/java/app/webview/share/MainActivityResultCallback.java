/*
 * One-argument callback that forwards the user badge data it receives to the main activity for
 * display. It returns Unit so it can stand in for a Kotlin function type.
 */
package app.webview.share;

import app.data.model2.UserBadgeData;

import com.android.youzhuan.v2.activity.common.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainActivityResultCallback extends Lambda<Unit> implements Function1<UserBadgeData, Unit> {
    public final MainActivity activity;

    @Override
    public Unit invoke(UserBadgeData badge) {
        MainActivity activity = this.activity;
        int i = MainActivity.DEFAULT_INT;
        // The badge is passed through unchecked, including a null value.
        activity.showUserBadge(badge);
        return Unit.INSTANCE;
    }

    public MainActivityResultCallback(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }
}
