/*
 * Keeps a touch inside a nested RecyclerView while the drag runs along the list's scroll axis and
 * the list can still move that way. On down it records the point and tells the parent not to
 * intercept. On each move it compares the x and y distances from that point and hands the touch
 * back to the parent once the drag leans the other way or the list has reached its edge. On up or
 * cancel it releases the parent again.
 */
package com.android.youzhuan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list nested inside another scrolling list. While a drag goes along this list's own scroll
 * direction the parent is kept from taking the touch, so both lists scroll as the finger means.
 */
public class ChildRecyclerView extends RecyclerView {

    /**
     * Touch-down coordinates in this view's space; each move is measured from them, not from the
     * previous move.
     */
    private float downX;

    private float downY;

    public ChildRecyclerView(Context context) {
        super(context);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                if (parent != null) {
                    // Claimed on down so the parent cannot take the gesture before the first move
                    // shows its direction.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                boolean alongMe;
                LayoutManager layoutManager = getLayoutManager();
                if (layoutManager != null && layoutManager.canScrollHorizontally()) {
                    // A tie (dx == dy) stays with this list. A finger moving left scrolls toward
                    // the end, hence direction 1; e.g. down at x=200 and now at x=150 gives dx=50,
                    // so with dy=10 the touch stays here if the list can still scroll that way.
                    alongMe = dx >= dy && canScrollHorizontally(ev.getX() < downX ? 1 : -1);
                } else {
                    // A layout manager that does not scroll horizontally, or none at all, is
                    // handled as vertical, and here a tie goes to the parent.
                    alongMe = dy > dx && canScrollVertically(ev.getY() < downY ? 1 : -1);
                }
                if (parent != null) {
                    // Passing false lets the parent intercept on this or a later move.
                    parent.requestDisallowInterceptTouchEvent(alongMe);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        // The event always reaches RecyclerView's own handling; this method only changes what the
        // parent may do.
        return super.dispatchTouchEvent(ev);
    }
}
