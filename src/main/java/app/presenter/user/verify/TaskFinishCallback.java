package app.presenter.user.verify;

import com.android.youzhuan.v2.presenter.user.VipPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs after a VIP points task was reported: reloads the task list so its new state shows.
 */
public final class TaskFinishCallback implements Function0<Unit> {

    public final VipPresenter presenter;

    public TaskFinishCallback(VipPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Unit invoke() {
        presenter.getVipPointsTasks();
        return Unit.INSTANCE;
    }
}
