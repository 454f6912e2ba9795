/*
 * A no-argument callback that asks the game list tab presenter's refresh list view to refresh its
 * data and then reload, returning Unit. Each step fetches the view again and is skipped when it is
 * null.
 */
package app.home.action;

import app.ui.state.refresh.RefreshListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.android.youzhuan.v2.presenter.home.GameListTabPresenter;

public final class GameListTabAction extends Lambda<Unit> implements Function0<Unit> {
    public final GameListTabPresenter presenter;

    @Override
    public final Unit invoke() {
        RefreshListView refreshListView = (RefreshListView) this.presenter.getView();
        if (refreshListView != null) {
            refreshListView.refreshData();
        }
        // The view is fetched again here, so if getView now returns null, reload is skipped after
        // refreshData already ran.
        RefreshListView refreshListView2 = (RefreshListView) this.presenter.getView();
        if (refreshListView2 != null) {
            refreshListView2.reload();
        }
        return Unit.INSTANCE;
    }

    public GameListTabAction(GameListTabPresenter gameListTabPresenter) {
        super(0);
        this.presenter = gameListTabPresenter;
    }
}
