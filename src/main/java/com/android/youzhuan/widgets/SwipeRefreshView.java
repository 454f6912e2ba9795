package com.android.youzhuan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh layout that also asks for more when the user drags up past the end of its
 * list: the load listener's onLoad runs once per such drag.
 */
public class SwipeRefreshView extends SwipeRefreshLayout {

    /** Told when the user drags up at the end of the list. */
    public interface OnRefreshListener {
        /** Loads the next page; a listener that does not load more leaves this as it is. */
        default void onLoad() {
        }
    }

    private final int touchSlop;

    private OnRefreshListener loadListener;

    private float downY;

    /** Set while a load asked for by a drag runs; no further load is asked for until it ends. */
    private boolean loading;

    public SwipeRefreshView(Context context) {
        this(context, null);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnLoadListener(OnRefreshListener listener) {
        this.loadListener = listener;
    }

    /** Marks a load as running (true) or ended (false). */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                boolean draggedUp = downY - ev.getY() > touchSlop;
                if (draggedUp && loadListener != null && !isRefreshing() && !loading && atEnd()) {
                    loading = true;
                    loadListener.onLoad();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Whether the scrolling child cannot scroll any further down. */
    private boolean atEnd() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && (child.isScrollContainer() || child instanceof android.widget.AbsListView
                    || child instanceof androidx.recyclerview.widget.RecyclerView)) {
                return !child.canScrollVertically(1);
            }
        }
        return false;
    }
}
