package com.android.youzhuan.v2.presenter.gamedetail;

import com.android.youzhuan.base.base.BasePresenter;

import app.ui.state.list.ListItemView;

/**
 * 游戏合集: holds the paging state of the collection page; the page itself is loaded by
 * app.gamedetail.action.GameBundleLoader, which reads and moves these fields.
 */
public class GameBundlePresenter extends BasePresenter<ListItemView> {

    /**
     * The page sent with the next request: a fresh load sets it back to 0, each answer stores its
     * next_page here (0 once the last page was read).
     */
    public int page;

    public GameBundlePresenter(ListItemView view) {
        super(view);
    }

    /**
     * next_page of the last answer, which is the page the next request sends.
     */
    public int getNextPage() {
        return page;
    }

    public void setNextPage(int nextPage) {
        page = nextPage;
    }

    /**
     * The collection page, or null once it is gone.
     */
    public ListItemView getListView() {
        return getView();
    }
}
