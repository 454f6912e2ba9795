package app.ui.state.view;

/**
 * RefreshPage.PageViewHelper.createViewFor switches on ordinal, so reordering these constants changes the view each
 * one picks.
 */
public enum ViewType {
    TYPE_COMMON,
    TYPE_SERVER_ERROR,
    TYPE_NETWORK_ERROR
}
