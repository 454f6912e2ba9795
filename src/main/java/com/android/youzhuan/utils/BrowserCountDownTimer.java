package com.android.youzhuan.utils;

import config.store.BaseConfig;

/**
 * Counts down what is left of the three minutes of browsing a browse task asks for, and stores the
 * time browsed so far as it goes, so the task can pick up where it stopped.
 */
public class BrowserCountDownTimer extends LifecycleCountDownTimer {

    /** Browsing time the task asks for, in milliseconds. */
    public static final long BROWSE_TARGET = 180000L;

    public BrowserCountDownTimer(long millisInFuture) {
        super(millisInFuture);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        BaseConfig.setBrowseAppTime(Math.max(0L, BROWSE_TARGET - millisUntilFinished));
    }

    @Override
    public void onFinish() {
        BaseConfig.setBrowseAppTime(BROWSE_TARGET);
    }
}
