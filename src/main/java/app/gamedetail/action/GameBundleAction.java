/*
 * A no-argument callback that asks the game bundle presenter's list item view to refresh its data
 * and then reload, returning Unit. Each step fetches the view again and is skipped when the view
 * is null.
 */
package app.gamedetail.action;

import app.ui.state.list.ListItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.android.youzhuan.v2.presenter.gamedetail.GameBundlePresenter;

public final class GameBundleAction extends Lambda<Unit> implements Function0<Unit> {
    public final GameBundlePresenter presenter;

    @Override
    public final Unit invoke() {
        ListItemView listItemView = (ListItemView) this.presenter.getView();
        if (listItemView != null) {
            listItemView.refreshData();
        }
        // The view is fetched again here, so if getView now returns null, reload is skipped even
        // though refreshData already ran.
        ListItemView listItemView2 = (ListItemView) this.presenter.getView();
        if (listItemView2 != null) {
            listItemView2.reload();
        }
        return Unit.INSTANCE;
    }

    public GameBundleAction(GameBundlePresenter gameBundlePresenter) {
        super(0);
        this.presenter = gameBundlePresenter;
    }
}
