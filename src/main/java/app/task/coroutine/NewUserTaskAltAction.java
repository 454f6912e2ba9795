/*
 * Acts the same as NewUserTaskAction: each invoke asks the new user task presenter given at
 * construction to fetch its new user task list, then returns Unit.
 */
package app.task.coroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.android.youzhuan.v2.presenter.task.NewUserTaskPresenter;

public final class NewUserTaskAltAction extends Lambda<Unit> implements Function0<Unit> {
    public final NewUserTaskPresenter presenter;

    @Override
    public final Unit invoke() {
        this.presenter.getNewUserTaskList();
        return Unit.INSTANCE;
    }

    public NewUserTaskAltAction(NewUserTaskPresenter newUserTaskPresenter) {
        super(0);
        this.presenter = newUserTaskPresenter;
    }
}
