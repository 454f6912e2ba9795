/*
 * Auto-scrolls a RecyclerView by posting a ticker to the view every TICK_MILLIS. Each tick runs a
 * MarqueeScrollRunnable built with this view, then posts itself again while not paused. start and
 * stop flip the paused flag and add or remove the posted callback, and the lifecycle callbacks
 * call them on resume, pause and destroy. Detaching stops the ticker but remembers whether it was
 * running, and attaching again restarts it. A touch sets the touched flag, which isPaused reports
 * together with paused; the ticker itself only reads paused.
 */
package com.android.youzhuan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.MarqueeScrollRunnable;

/**
 * A list that scrolls by itself, a few pixels per tick, jumping back to the start after the last
 * item. It runs while its screen is resumed (add it as a lifecycle observer) and stops while the
 * user holds it.
 */
public class MarqueeRecyclerView extends RecyclerView implements DefaultLifecycleObserver {

    /** Scrolls along y. */
    public static final int VERTICAL = 0;

    /** Scrolls along x. */
    public static final int HORIZONTAL = 1;

    /**
     * Delay in milliseconds between two ticks, about 33 ticks per second.
     */
    public static final long TICK_MILLIS = 30L;

    /**
     * setOrientation stores any int without checking it against VERTICAL or HORIZONTAL.
     */
    private int orientation = HORIZONTAL;

    private int speed = 2;

    /**
     * Starts true, so nothing scrolls until start is called, for example through onResume.
     */
    private boolean paused = true;

    private boolean touched;

    /**
     * Set only on detach, and only when the ticker was running, so the next attach can resume it.
     */
    private boolean restartOnAttach;

    private final MarqueeScrollRunnable scrollStep = new MarqueeScrollRunnable(this);

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // The step runs first. The repost only happens while not paused, so after a stop the
            // loop ends after at most this tick.
            scrollStep.run();
            if (!paused) {
                postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public MarqueeRecyclerView(Context context) {
        super(context);
    }

    public MarqueeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isPaused() {
        // Reports either flag; the ticker's repost checks only paused.
        return paused || touched;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /** Pixels moved per tick. */
    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void start() {
        if (paused) {
            paused = false;
            // Any pending tick is dropped first so that two loops never run at once.
            removeCallbacks(ticker);
            postDelayed(ticker, TICK_MILLIS);
        }
    }

    public void stop() {
        restartOnAttach = false;
        paused = true;
        removeCallbacks(ticker);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        start();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stop();
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // The flag is held from down until up or cancel; other actions leave it as it is.
            touched = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touched = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Read before stop, which sets paused and clears restartOnAttach; that is why these three
        // lines come in this order.
        boolean running = !paused;
        stop();
        restartOnAttach = running;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (restartOnAttach) {
            restartOnAttach = false;
            // Cleared before start so that a later attach does not restart the ticker again on its
            // own.
            start();
        }
    }
}
