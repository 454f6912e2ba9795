/*
 * Draws one translucent white dot per page, evenly spaced and centred, plus one solid white dot at
 * the selected position. setViewPager stores the page count and moves its
 * BannerPageChangeListener, built with this view, onto the new pager. updateIndicator stores the
 * selected index, the fractional offset and the direction, and then redraws. onDraw places the
 * solid dot between the plain dots from that index and offset.
 */
package com.cmcm.cmgame.common.promotebanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import selleria.BannerPageChangeListener;

/** Dots under a banner pager; the selected dot follows the pages (and the scroll, if asked). */
public class ViewPagerIndicator extends View {
    /** Move the dot while scrolling rather than on page selection. */
    public boolean followScroll;
    /** Last scroll direction (true: to the next page). */
    public boolean direction;
    /** Number of real pages. */
    public int pageCount;
    /** The pager repeats the last and first page at its ends. */
    public boolean looping;

    private int selected;
    private float offset;
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 10 * density;
        // An alpha of 0x80 makes the plain dots about half transparent.
        normalPaint.setColor(Color.argb(0x80, 0xff, 0xff, 0xff));
        selectedPaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager pager, int pageCount, boolean looping) {
        this.pageCount = pageCount;
        this.looping = looping;
        // The listener is taken off the old pager so that a replaced pager stops driving these
        // dots.
        if (this.viewPager != null && pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = pager;
        pageChangeListener = new BannerPageChangeListener(this);
        pager.addOnPageChangeListener(pageChangeListener);
        invalidate();
    }

    public void updateIndicator(float positionOffset, int position, boolean direction) {
        this.selected = position;
        this.offset = positionOffset;
        this.direction = direction;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With zero pages the span would be negative, so nothing is drawn.
        if (pageCount <= 0) {
            return;
        }
        float total = (pageCount - 1) * spacing;
        // Centres the row. For example, 4 pages at 30 px spacing give a 90 px span, so on a 300 px
        // wide view the first dot sits at 105.
        float startX = (getWidth() - total) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(startX + i * spacing, y, radius, normalPaint);
        }
        // The offset moves the solid dot part of the way: selected 1 with offset 0.5 puts it at
        // startX + 1.5 spacing.
        float x = startX + (selected + offset) * spacing;
        // Clamped to the last dot, so an offset on the last page never draws past the row.
        canvas.drawCircle(Math.min(x, startX + total), y, radius, selectedPaint);
    }
}
