package app.adapter.listener;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Click on a child view of a list row (registered with addChildClickViewIds); it can be given
 * to an adapter's setOnItemChildClickListener.
 */
public interface ItemChildClickListener extends OnItemChildClickListener {
}
