package com.android.youzhuan.utils;

import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A countdown that ticks once a second unless told otherwise. Added as an observer of a screen's
 * lifecycle, it stops by itself when the screen is destroyed, so no tick reaches a dead view.
 */
public abstract class LifecycleCountDownTimer extends CountDownTimer implements DefaultLifecycleObserver {

    public static final long DEFAULT_INTERVAL = 1000L;

    public LifecycleCountDownTimer(long millisInFuture) {
        this(millisInFuture, DEFAULT_INTERVAL);
    }

    public LifecycleCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Form with a defaults mask, as written by callers that leave the interval out: bit 2 set
     * means the interval given is ignored and the default one-second tick is used.
     */
    public LifecycleCountDownTimer(long millisInFuture, long countDownInterval, int defaults) {
        this(millisInFuture, (defaults & 2) != 0 ? DEFAULT_INTERVAL : countDownInterval);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        cancel();
    }
}
