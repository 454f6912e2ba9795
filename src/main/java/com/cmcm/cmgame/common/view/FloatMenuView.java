/*
 * Hosts one draggable child view and hands touch handling to a ViewDragHelper, whose callback is
 * built with a reference to this layer. Touch events go first to shouldInterceptTouchEvent, then
 * to processTouchEvent. After release, computeScroll keeps posting animation frames until
 * continueSettling reports that the view has stopped. The helper, the child reference, the
 * visibility flag and the end margin are public or reachable through static accessors, so outside
 * helper classes can read and change them.
 */
package com.cmcm.cmgame.common.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import gameviews.FloatMenuDragCallback;
import gameviews.FloatMenuVisibilityListener;

/**
 * A layer over the game page holding a draggable menu button. Released, the button settles at the
 * left or right edge; the listener tells the layer which.
 */
public class FloatMenuView extends FrameLayout {

    /**
     * Called by setVisibilityListener with one of these two, chosen by which half of the layer the
     * menu's centre lies in.
     */
    public interface VisibilityListener {
        void show();

        void hide();
    }

    public View menuView;
    public ViewDragHelper dragHelper;
    public final Point position = new Point();
    public VisibilityListener visibilityListener;
    /**
     * Starts true; setMenuVisible changes it and sets the child's alpha to 0.5 when false.
     */
    public boolean menuVisible = true;
    public int endMargin;

    public FloatMenuView(Context context) {
        this(context, null);
    }

    public FloatMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 1.0 keeps the helper's normal touch-slop scale.
        dragHelper = ViewDragHelper.create(this, 1.0f, new FloatMenuDragCallback(this));
        visibilityListener = new FloatMenuVisibilityListener(this);
    }

    /** Sets the button the user drags. */
    public void setMenuView(View view) {
        // Only one menu child is kept; removing the old one first stops repeated calls from
        // stacking views.
        if (menuView != null) {
            removeView(menuView);
        }
        menuView = view;
        addView(view);
    }

    public void setVisibilityListener(VisibilityListener listener) {
        this.visibilityListener = listener;
        // The listener is stored even with no menu yet, but then it is not called until this
        // method runs again.
        if (menuView == null) {
            return;
        }
        // Near the left edge the menu shows; near the right edge it tucks away.
        if (menuView.getX() + menuView.getWidth() / 2f < getWidth() / 2f) {
            listener.show();
        } else {
            listener.hide();
        }
    }

    public static int getEndMargin(FloatMenuView view) {
        return view.endMargin;
    }

    public static void setMenuVisible(FloatMenuView view, boolean visible) {
        view.menuVisible = visible;
        if (view.menuView != null) {
            view.menuView.setAlpha(visible ? 1f : 0.5f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the helper take the gesture away from children once it decides a drag has begun.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Consumes the event stream only while the helper holds the menu, so other touches are not
        // consumed here.
        return menuView != null && dragHelper.getCapturedView() == menuView;
    }

    @Override
    public void computeScroll() {
        // continueSettling moves the view one animation step and returns true while it still
        // moves; without the postInvalidateOnAnimation call the settle would stop after a single
        // frame.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
