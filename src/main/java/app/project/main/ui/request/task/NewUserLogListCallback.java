package app.project.main.ui.request.task;

import com.android.youzhuan.v2.presenter.task.NewUserTaskPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once the award records were loaded: the new-user tasks are loaded again so their states are current.
 */
public final class NewUserLogListCallback implements Function0<Unit> {

    public final NewUserTaskPresenter presenter;

    public NewUserLogListCallback(NewUserTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Unit invoke() {
        presenter.getNewUserTaskList();
        return Unit.INSTANCE;
    }
}
