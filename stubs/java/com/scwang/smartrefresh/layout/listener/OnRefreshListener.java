// Stand-in for SmartRefreshLayout (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the layout starts refreshing (pull-down released past the trigger, or autoRefresh).
 * The handler is expected to call finishRefresh when its reload is done.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
