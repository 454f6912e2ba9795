package com.android.youzhuan.v2.presenter.gamedetail;

import com.android.youzhuan.base.base.BasePresenter;

import app.ui.view.list.ListItemView;

/**
 * 游戏合集: holds the paging state of the collection page; the page itself is loaded by
 * app.gamedetail.action.GameBundleLoader, which reads and moves these fields.
 */
public class GameBundlePresenter extends BasePresenter<ListItemView> {

    /**
     * The page sent with the next request; a fresh load sets it back to 0
     */
    public int page;

    /**
     * next_page of the last answer; 0 once the last page was read
     */
    public int nextPage;

    public GameBundlePresenter(ListItemView view) {
        super(view);
    }

    /**
     * The collection page, or null once it is gone.
     */
    public ListItemView getListView() {
        return getView();
    }
}
