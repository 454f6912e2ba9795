/*
 * Builds one TextView tab per title inside a horizontal LinearLayout wrapped by the scroll view,
 * and keeps the highlighted tab in step with a ViewPager. Page changes arrive through a
 * page-change listener that recolours every tab and scrolls the selected one toward the middle.
 * Tab clicks go to a click listener built with this layout. Calling setViewPager again removes the
 * listener it added to the previous pager and rebuilds the tabs, so the old pager no longer drives
 * this strip.
 */
package com.cmcm.cmgame.common.view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.cube.tab.TabClickListener;
import app.cube.tab.listener.TabSelectionListener;

/** A scrolling strip of tab titles bound to a ViewPager; the selected title is highlighted. */
public class CmSlidingTabLayout extends HorizontalScrollView {
    public final LinearLayout tabsContainer;
    public ViewPager viewPager;
    /** Jump to a clicked tab without the page animation. */
    public boolean snapOnTabClick;
    public TabSelectionListener tabSelectionListener;

    /**
     * Colour of the selected title; every other title uses normalColor.
     */
    private int selectedColor = Color.parseColor("#FF333333");
    private int normalColor = Color.parseColor("#FF999999");
    private ViewPager.OnPageChangeListener pageChangeListener;

    public CmSlidingTabLayout(Context context) {
        this(context, null);
    }

    public CmSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // A WRAP_CONTENT width lets the row grow wider than the screen, so the scroll view can
        // scroll it.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTabSelectListener(TabSelectionListener listener) {
        this.tabSelectionListener = listener;
    }

    public void setViewPager(ViewPager pager, List<String> titles) {
        if (this.viewPager != null && pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = pager;
        tabsContainer.removeAllViews();
        // 12dp converted to pixels for this screen's density, used as the left and right padding
        // of each tab.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new TabClickListener(this));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        // Colours the tabs for the page already showing, since onPageSelected only fires on later
        // changes.
        updateSelection(pager.getCurrentItem());
    }

    private void updateSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == position ? selectedColor : normalColor);
            if (i == position) {
                // Scrolls so the tab sits centred: its left edge minus half the free space. For
                // example, a 100px tab at left 500 in a 400px strip gives 500 - 150 = 350; the
                // result is clamped at 0 for tabs near the start.
                smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
            }
        }
    }
}
