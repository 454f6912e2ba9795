/*
 * Shows several cube card lists, switched by a sliding title strip above a ViewPager. setTabs
 * copies the titles and per-tab card lists into this view's own lists, installs a fresh adapter
 * and links the strip to the pager. The adapter builds one CubeRecyclerView per page on demand,
 * all tagged with the same tab id, and reads the lists at call time. A page that is current when
 * built renders its cards directly, while any other page posts a DelayedTabRender to run 300 ms
 * later.
 */
package com.cmcm.cmgame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cmcm.cmgame.common.view.cubeview.componentview.CubeRecyclerView;
import com.cmcm.cmgame.common.view.tablayout.CmSlidingTabLayout;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

import java.util.ArrayList;
import java.util.List;

import app.cmgame.DelayedTabRender;

/**
 * Tabs of cube pages: a title strip over a pager with one card list per tab. The first tab draws
 * at once; the others draw a moment after their page is made.
 */
public class TabsPagerView extends LinearLayout {
    public final CmSlidingTabLayout tabLayout;
    public final ViewPager viewPager;
    public final List<String> titles = new ArrayList<>();
    public final List<List<CubeLayoutInfo>> tabLists = new ArrayList<>();
    public String tabId = "";

    public TabsPagerView(Context context) {
        this(context, null);
    }

    public TabsPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabLayout = new CmSlidingTabLayout(context);
        // Converts 40 dp to pixels: at a density of 3.0 the strip is 120 px high.
        int tabHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        viewPager = new ViewPager(context);
        // Views without an id do not have their state saved and restored, so the pager gets a
        // generated one.
        viewPager.setId(View.generateViewId());
        // Height 0 with weight 1 makes the pager take all the height left under the strip.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Shows the tabs: their titles and the cards of each, all under the page id tabId. */
    public void setTabs(String tabId, List<String> titles, List<List<CubeLayoutInfo>> lists) {
        this.tabId = tabId;
        // The contents are copied, so later changes to the caller's outer lists do not alter the
        // pages; the inner card lists are still shared.
        this.titles.clear();
        this.titles.addAll(titles);
        this.tabLists.clear();
        this.tabLists.addAll(lists);
        // A new adapter on each call drops the old pages and builds them again.
        viewPager.setAdapter(new TabsAdapter());
        tabLayout.setViewPager(viewPager, this.titles);
    }

    private class TabsAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // With 3 titles and 2 card lists only 2 pages exist, so getPageTitle and tabLists.get
            // never read past the end of either list.
            return Math.min(titles.size(), tabLists.size());
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view itself is the key object that instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            CubeRecyclerView recyclerView = new CubeRecyclerView(container.getContext());
            recyclerView.setTabId(tabId);
            container.addView(recyclerView);
            // Pages the pager builds ahead of the visible one do not render their cards in the
            // same pass as the current page.
            if (position == viewPager.getCurrentItem()) {
                recyclerView.renderData(tabLists.get(position), true);
            } else {
                recyclerView.postDelayed(new DelayedTabRender(TabsPagerView.this, position, recyclerView, tabLists), 300);
            }
            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view when the pager no longer keeps that page.
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
