/*
 * Builds, in code and without a layout file, a full-size ViewPager with a ViewPagerIndicator
 * pinned to its bottom. setData copies the pages and theme id, installs a new BannerAdapter over
 * pages, gives the indicator the page count and restarts the timer. The tick runnable runs on the
 * main looper every 4 seconds, calls BannerAutoScroller (built with this view) and then reposts
 * itself. The timer only runs while the view is attached and has more than one page. Each page is
 * an ImageView whose click goes to BannerClickListener with this view and its data.
 */
package com.cmcm.cmgame.common.promotebanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.BannerDescInfo;

import java.util.ArrayList;
import java.util.List;

import app.game.misc.AdConfigHolder;
import selleria.BannerAutoScroller;
import selleria.BannerClickListener;

/**
 * The promotion banner of the game list: pages of pictures that open their link when clicked,
 * turning by themselves every few seconds, with dots below.
 */
public class PromoteBannerView extends FrameLayout {
    private static final long SCROLL_INTERVAL_MILLIS = 4000;

    /** The card (theme) the banner belongs to, for the click reports. */
    public static class ThemeHolder {
        public String themeId;
    }

    public final Context context;
    /**
     * Rewritten on each setData call. It is read through this view, which the click listeners
     * receive.
     */
    public final ThemeHolder themeHolder = new ThemeHolder();
    public final ViewPager viewPager;
    public final ViewPagerIndicator indicator;
    public final List<BannerDescInfo.Data> pages = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BannerAutoScroller autoScroller = new BannerAutoScroller(this);
    /**
     * Reposts itself after each run, so one post keeps it going until removeCallbacks stops it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            autoScroller.onNotify();
            handler.postDelayed(this, SCROLL_INTERVAL_MILLIS);
        }
    };

    public PromoteBannerView(Context context) {
        this(context, null);
    }

    public PromoteBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        viewPager = new ViewPager(context);
        // ViewPager needs a view id to save and restore its state, and generateViewId gives a
        // unique one.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new ViewPagerIndicator(context);
        // 16 dp in pixels; at density 3.0 that is 48 px.
        int indicatorHeight = (int) (16 * context.getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight);
        params.gravity = android.view.Gravity.BOTTOM;
        addView(indicator, params);
    }

    public void setData(String themeId, List<BannerDescInfo.Data> data) {
        themeHolder.themeId = themeId;
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        // A fresh adapter is set rather than notifying the old one, so ViewPager rebuilds every
        // page from the new list.
        viewPager.setAdapter(new BannerAdapter());
        // false means no looping ends, so the indicator draws exactly one dot per page.
        indicator.setViewPager(viewPager, pages.size(), false);
        restartAutoScroll();
    }

    /** Turns to the next page (back to the first after the last). */
    public void scrollToNext() {
        if (pages.size() > 1) {
            // Wraps with modulo: with 3 pages, index 2 goes to (2+1)%3 = 0. A single page never
            // moves.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size(), true);
        }
    }

    private void restartAutoScroll() {
        // Removing first keeps at most one tick pending, even when setData and an attach both call
        // this.
        handler.removeCallbacks(tick);
        // Before attach the post is skipped, and onAttachedToWindow starts it later.
        if (pages.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(tick, SCROLL_INTERVAL_MILLIS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the tick on detach keeps the main-looper handler from running or holding the
        // view after it leaves the window.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key of each page is the ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BannerDescInfo.Data data = pages.get(position);
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            AdConfigHolder.ImageLoader.load(container.getContext(), data.getImage(), image, R.drawable.cmgame_sdk_default_loading_game);
            image.setOnClickListener(new BannerClickListener(PromoteBannerView.this, data));
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
