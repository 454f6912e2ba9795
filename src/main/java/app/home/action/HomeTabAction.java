/*
 * A no-argument callback that asks the home presenter's refresh content view to refresh its data
 * and then reload, returning Unit. Each step fetches the view again and is skipped when it is
 * null.
 */
package app.home.action;

import app.ui.state.refresh.RefreshContentView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.android.youzhuan.v2.presenter.home.HomePresenterV3;

public final class HomeTabAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomePresenterV3 presenter;

    @Override
    public final Unit invoke() {
        RefreshContentView refreshContentView = (RefreshContentView) this.presenter.getView();
        if (refreshContentView != null) {
            refreshContentView.refreshData();
        }
        // The view is fetched again here, so if getView now returns null, reload is skipped after
        // refreshData already ran.
        RefreshContentView refreshContentView2 = (RefreshContentView) this.presenter.getView();
        if (refreshContentView2 != null) {
            refreshContentView2.reload();
        }
        return Unit.INSTANCE;
    }

    public HomeTabAction(HomePresenterV3 homePresenterV3) {
        super(0);
        this.presenter = homePresenterV3;
    }
}
