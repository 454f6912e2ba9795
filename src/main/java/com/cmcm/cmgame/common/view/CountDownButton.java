package com.cmcm.cmgame.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cmcm.cmgame.R;

import java.util.Timer;

import gameviews.CountDownTask;

/** The "get verify code" button: counts down the seconds until a new code may be asked for. */
public class CountDownButton extends AppCompatTextView {
    public int remainingSeconds;
    public Timer countdownTimer;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts counting down from the given number of seconds; the button can't be clicked meanwhile. */
    public void startCountDown(int seconds) {
        stopCountDown();
        remainingSeconds = seconds + 1;
        setClickable(false);
        setTextColor(ContextCompat.getColor(getContext(), R.color.cmgame_sdk_count_down_text));
        countdownTimer = new Timer();
        countdownTimer.schedule(new CountDownTask(this), 0, 1000);
    }

    public void stopCountDown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCountDown();
        super.onDetachedFromWindow();
    }
}
