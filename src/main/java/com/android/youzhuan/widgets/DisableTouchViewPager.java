/*
 * Takes all touch handling away from a ViewPager, so its pages can still be changed in code, for
 * example through setCurrentItem.
 */
package com.android.youzhuan.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager the user cannot swipe or tap through; only code turns its pages.
 */
public class DisableTouchViewPager extends ViewPager {

    public DisableTouchViewPager(Context context) {
        super(context);
    }

    public DisableTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because the pager never intercepts, touches still reach the child pages.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that reach the pager itself are declined, so no drag ever starts a page turn.
        return false;
    }
}
