// Stand-in for BaseRecyclerViewAdapterHelper (not served here): only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Called when a row's item view is clicked. The position indexes the adapter's data list (header
 * rows are not counted).
 */
public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
