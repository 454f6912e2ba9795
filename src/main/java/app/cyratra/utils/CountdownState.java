/*
 * Holds one shared countdown timer and its start time as static state.
 */
package app.cyratra.utils;

import com.android.youzhuan.utils.LifecycleCountDownTimer;

public final class CountdownState {
    public static LifecycleCountDownTimer countdownTimer;
    public static long countdownStart = 0L;
}
