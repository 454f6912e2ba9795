package com.cmcm.cmgame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/** A layer over the game page that tells who asks about every touch, then lets it through. */
public class CmGameTopView extends FrameLayout {

    public interface ScreenEventCallback {
        void onScreenTouch(MotionEvent event);
    }

    public ScreenEventCallback screenEventCallback;

    public CmGameTopView(Context context) {
        super(context);
    }

    public CmGameTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScreenEventCallback(ScreenEventCallback callback) {
        this.screenEventCallback = callback;
    }

    /** A view's side margins only place it on the layer: it may still take the layer's whole width. */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        child.measure(getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() + getPaddingRight() + widthUsed,
                        params.width),
                getChildMeasureSpec(parentHeightMeasureSpec, getPaddingTop() + getPaddingBottom() + params.topMargin
                        + params.bottomMargin + heightUsed, params.height));
    }

    /** A view whose margins would put part of it off the layer's sides is moved back onto it. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.offsetLeftAndRight(Math.max(0, -child.getLeft()) - Math.max(0, child.getRight() - getWidth()));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (screenEventCallback != null) {
            screenEventCallback.onScreenTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
