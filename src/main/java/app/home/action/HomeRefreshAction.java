/*
 * A no-argument callback that makes the home presenter fetch its new user task list and then
 * returns Unit. It holds the presenter passed to its constructor.
 */
package app.home.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.android.youzhuan.v2.presenter.home.HomePresenterV3;

public final class HomeRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomePresenterV3 presenter;

    @Override
    public final Unit invoke() {
        this.presenter.getNewUserTaskList();
        return Unit.INSTANCE;
    }

    public HomeRefreshAction(HomePresenterV3 homePresenterV3) {
        super(0);
        this.presenter = homePresenterV3;
    }
}
