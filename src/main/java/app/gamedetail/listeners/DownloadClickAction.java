/*
 * Callback that acts only on exactly Boolean.TRUE. It asks the presenter for the current game's
 * download status and then logs a "download" info line. A null or false value does nothing.
 */
package app.gamedetail.listeners;

import app.ui.activitystack.Logger2;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.presenter.gamedetail.GameDetailPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadClickAction extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final GameDetailsV3Activity activity;

    public DownloadClickAction(GameDetailsV3Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean o) {
        boolean confirmed = Intrinsics.areEqual(o, Boolean.TRUE);
        if (confirmed) {
            ((GameDetailPresenter) activity.getPresenter()).getDownloadStatus(activity.gameId, false);
            Logger2.logInfo("download");
        }
        return Unit.INSTANCE;
    }
}
