/*
 * Handles a click on a browsing task item. It cancels any countdown held in the shared
 * CountdownState.countdownTimer and reads the stored browse time from BaseConfig. It then starts a
 * new BrowserCountDownTimer for what is left of 180000, gives the fragment's task countdown the
 * same remainder, and finally turns browse time counting on. The old timer is cancelled before the
 * shared slot is overwritten.
 */
package app.home.callbacks;

import config.store.BaseConfig;
import app.ui.binding.TaskItemBinding;
import app.cyratra.utils.CountdownState;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

import android.os.CountDownTimer;
import android.view.View;

import com.android.youzhuan.utils.BrowserCountDownTimer;
import com.android.youzhuan.v2.fragment.home.HomeFragmentV3;

public final class BrowserTimerClickListener implements View.OnClickListener { // 浏览计时器监听器
    public final HomeFragmentV3 fragment;
    public final TaskItemBinding taskBinding;

        @Override
        public final void onClick(View view) {
            HomeFragmentV3 homeFragment = this.fragment;
            TaskItemBinding binding = this.taskBinding;
            Intrinsics.checkNotNullParameter(homeFragment, "this$0");
            Intrinsics.checkNotNullParameter(binding, "$taskBinding");
            // Cancelling first keeps an earlier countdown from running alongside the new one once
            // the shared slot is replaced.
            CountDownTimer timer = CountdownState.countdownTimer;
            if (timer != null) {
                timer.cancel();
            }
            // The stored value is read through the Kotlin property delegate, with the config
            // instance and properties[1] as its KProperty; both reads below use this same pairing.
            ReadWriteProperty prop = BaseConfig.browseAppTimeProp;
            BaseConfig config = BaseConfig.INSTANCE;
            KProperty<Object>[] properties = BaseConfig.properties;
            // Calculate remaining time (180000 - browsed time)
            long remainingTime = Math.max(0L, 180000L - ((Number) prop.getValue(config, properties[1])).longValue());
            // Example: a stored browse time of 60000 leaves 120000. A stored time of 200000 is
            // clamped to 0, so no new timer starts, but the fragment below is still called with 0.
            if (remainingTime > 0) {
                (CountdownState.countdownTimer = new BrowserCountDownTimer(remainingTime)).start();
            }
            homeFragment.startTaskCountDown(Math.max(0L, 180000L - ((Number) prop.getValue(config, properties[1])).longValue()), binding);
            BaseConfig.setBrowseTimeCountEnabledInternal(true);
        }

    public BrowserTimerClickListener(HomeFragmentV3 fragment, TaskItemBinding binding) {
        this.fragment = fragment;
        this.taskBinding = binding;
    }
}
