package com.android.youzhuan.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line ticker: shows its items one after another, each rolling up into view every few
 * seconds while the screen is resumed (add it as a lifecycle observer). The views come from the
 * factory and are filled by the binder; once an item listener is set, a tap reports the item shown.
 */
public class CommonTextSwitcherView extends ViewSwitcher implements DefaultLifecycleObserver {

    /** Fills a row view with one item. */
    public interface TextSwitcherListener {
        void bind(View view, Object data);
    }

    public interface OnItemClickListener {
        void onItemClick(Object data);
    }

    public static final long SWITCH_INTERVAL = 3000L;

    private final List<Object> items = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private TextSwitcherListener binder;

    private OnItemClickListener onItemClickListener;

    private int index;

    private boolean running;

    private final Runnable switchNext = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                index = (index + 1) % items.size();
                bindView(getNextView(), items.get(index));
                showNext();
            }
            if (running) {
                handler.postDelayed(this, SWITCH_INTERVAL);
            }
        }
    };

    public CommonTextSwitcherView(Context context) {
        this(context, null);
    }

    public CommonTextSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public TextSwitcherListener getBinder() {
        return binder;
    }

    public void setBinder(TextSwitcherListener binder) {
        this.binder = binder;
    }

    /** Once set, the switcher takes taps and reports the item shown; without one, taps go to its parent. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && index < items.size()) {
                    onItemClickListener.onItemClick(items.get(index));
                }
            }
        });
        setClickable(listener != null);
    }

    /** Replaces the items and starts again from the first. */
    public void setData(List<?> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        index = 0;
        if (!items.isEmpty() && getCurrentView() != null) {
            bindView(getCurrentView(), items.get(0));
        }
        if (running) {
            handler.removeCallbacks(switchNext);
            handler.postDelayed(switchNext, SWITCH_INTERVAL);
        }
    }

    /** The item shown now, or null when there is none. */
    public Object getCurrentData() {
        return index < items.size() ? items.get(index) : null;
    }

    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(switchNext, SWITCH_INTERVAL);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(switchNext);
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
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private void bindView(View view, Object data) {
        if (view != null && binder != null) {
            binder.bind(view, data);
        }
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(400);
        return animation;
    }
}
