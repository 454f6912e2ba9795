// Stand-in for BaseRecyclerViewAdapterHelper (not served here): only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * An item that tells a multi-type adapter which view type it is shown with.
 */
public interface MultiItemEntity {
    int getItemType();
}
