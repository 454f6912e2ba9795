/*
 * A no-argument callback that makes the task presenter given at construction load its tasks on
 * each invoke, then returns Unit.
 */
package app.task.coroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.android.youzhuan.v2.presenter.task.TaskPresenter;

public final class TaskAction extends Lambda<Unit> implements Function0<Unit> {
    public final TaskPresenter presenter;

    @Override
    public final Unit invoke() {
        this.presenter.loadTasks();
        return Unit.INSTANCE;
    }

    public TaskAction(TaskPresenter taskPresenter) {
        super(0);
        this.presenter = taskPresenter;
    }
}
