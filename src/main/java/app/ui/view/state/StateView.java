package app.ui.view.state;

import app.base.mvp.MvpView;
import app.ui.state.view.ViewType;

/**
 * A view that can switch between its content and a loading, error or empty state.
 */
public interface StateView extends MvpView {

    void showState(ViewType viewType);
}
