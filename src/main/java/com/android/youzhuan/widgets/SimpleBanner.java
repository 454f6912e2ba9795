/*
 * Adds its own auto-play to a BGABanner. A Runnable on a main-thread Handler moves the inner
 * ViewPager on by one page, wrapping from the last page to the first, and posts itself again every
 * AUTO_PLAY_INTERVAL while playing is set. startAutoPlay and stopAutoPlay guard that loop, and the
 * lifecycle callbacks and detaching call them. setImageData installs BannerImageLoader as the
 * adapter and then hands over the urls.
 */
package com.android.youzhuan.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.ui.widget.BannerImageLoader;
import cn.bingoogolapple.bgabanner.BGABanner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An image banner: shows one picture per url, loaded with rounded corners, and turns to the next
 * page every few seconds while its screen is resumed (add it as a lifecycle observer).
 */
public class SimpleBanner extends BGABanner implements DefaultLifecycleObserver {

    public static final long AUTO_PLAY_INTERVAL = 3000L;

    /**
     * Bound to the main looper, so page turns run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Keeps a second loop from starting, since startAutoPlay posts only while this is false.
     */
    private boolean playing;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            ViewPager pager = findPager();
            if (pager != null && pager.getAdapter() != null) {
                // With one page or none, nothing turns, but the loop keeps being posted while
                // playing.
                int count = pager.getAdapter().getCount();
                if (count > 1) {
                    // The modulo wraps the last page to the first; e.g. with 3 pages, page 2 goes
                    // to 0. The true argument makes the page change scroll smoothly.
                    pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
                }
            }
            if (playing) {
                handler.postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public SimpleBanner(Context context) {
        super(context);
    }

    public SimpleBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the images at the given urls, one page each. */
    public void setImageData(List<?> imageUrls) {
        // The loader is set before setData so it is in place when the urls arrive; null is passed
        // for the second list.
        setAdapter(BannerImageLoader.INSTANCE);
        setData(imageUrls, null);
    }

    /** Runs the action when the banner, or one of its pages, is tapped. */
    public void setAdapter(final Function1<? super View, Unit> clickAction) {
        // Replaces any earlier click listener on the banner; each tap passes the clicked view to
        // the action.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAction.invoke(v);
            }
        });
    }

    public void startAutoPlay() {
        if (!playing) {
            playing = true;
            // The first page turn comes one full interval after the start, not at once.
            handler.postDelayed(nextPage, AUTO_PLAY_INTERVAL);
        }
    }

    public void stopAutoPlay() {
        playing = false;
        // Removing the pending post ends the loop at once, and the cleared flag keeps a running
        // turn from posting again.
        handler.removeCallbacks(nextPage);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        startAutoPlay();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopAutoPlay();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stopAutoPlay();
        // Unregisters itself so the ended lifecycle no longer calls this view.
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window stops the loop; only a later onResume or startAutoPlay call starts it
        // again.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /**
     * Returns the first direct child that is a ViewPager, or null when there is none.
     */
    private ViewPager findPager() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewPager) {
                return (ViewPager) child;
            }
        }
        return null;
    }
}
