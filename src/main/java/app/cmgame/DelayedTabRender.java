/*
 * Runnable that renders one tab's data into a recycler view when it is posted to run later. It
 * keeps the tab index, the recycler and the lists; the pager view argument is not stored.
 */
package app.cmgame;

import app.util.StringUtils;
import app.cmgame.sdk.logging.local.BaseLogger;

import com.cmcm.cmgame.TabsPagerView;
import com.cmcm.cmgame.common.view.cubeview.componentview.CubeRecyclerView;

import java.util.List;

public class DelayedTabRender implements Runnable {
    public final int tabIndex;
    public final CubeRecyclerView recyclerView;
    public final List tabLists;

    public DelayedTabRender(TabsPagerView view, int index, CubeRecyclerView recycler, List lists) {
        tabIndex = index;
        recyclerView = recycler;
        tabLists = lists;
    }

    @Override
    public void run() {
        String message = StringUtils.newBuilder("delay render ").append(tabIndex).toString();
        BaseLogger.defaultInstance.debug("TabsPagerView", message);
        // tabLists is a raw list of lists, so it must hold at least tabIndex + 1 entries and each
        // entry must be a List. The entry is looked up when run executes, not when the task is
        // built.
        recyclerView.renderData((List) tabLists.get(tabIndex), false);
    }
}
