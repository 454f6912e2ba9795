// Stand-in for SmartRefreshLayout (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the layout starts loading more (pull-up at the end of the content released past the
 * trigger). The handler is expected to call finishLoadMore or finishLoadMoreWithNoMoreData.
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
