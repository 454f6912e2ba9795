package app.core.main.ui.view.user;

import app.ui.view.list.ListBatchView;

/**
 * The member (VIP) page as its presenter sees it: the presenter's view (level list, tasks, task
 * reward, load failure) plus the page's refresh callbacks.
 */
public interface VipView extends ListBatchView {

    /** The pull-to-refresh has finished. */
    void onRefreshFinished();

    /** The page's data is to be loaded again. */
    void onReloadData();
}
