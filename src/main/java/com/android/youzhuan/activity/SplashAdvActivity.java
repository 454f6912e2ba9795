/*
 * Reads the ad's image URL, target and duration from the launching intent, shows the image and
 * starts a one-second countdown on the skip label. The image tap, the skip label and the
 * countdown's end all lead to finishSplash, which acts only on its first call; onDestroy stops the
 * timer.
 */
package com.android.youzhuan.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.youzhuan.v2.activity.common.MainActivity;
import com.bumptech.glide.Glide;
import com.zw.youpai.R;

/**
 * The backend's own splash ad: shows the image for stay_seconds, then the main screen. A tap
 * opens the ad's target; the skip label goes straight on.
 */
public class SplashAdvActivity extends AppCompatActivity {
    private CountDownTimer timer;
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_adv);
        int staySeconds = getIntent().getIntExtra("stay_seconds", 3);
        String target = getIntent().getStringExtra("target");
        ImageView image = findViewById(R.id.iv_splash_adv);
        TextView skip = findViewById(R.id.tv_splash_skip);
        Glide.with(this).load(getIntent().getStringExtra("imgUrl")).into(image);
        image.setOnClickListener(v -> {
            // An ad without a target ignores taps and waits for the countdown or the skip label.
            if (!TextUtils.isEmpty(target)) {
                finishSplash(target);
            }
        });
        skip.setOnClickListener(v -> finishSplash(null));
        skip.setText(getString(R.string.splash_skip, staySeconds));
        // A negative duration becomes 0, so the timer finishes at once; 3 gives 3000 ms with ticks
        // a second apart.
        timer = new CountDownTimer(Math.max(staySeconds, 0) * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so 2400 ms left reads 3.
                skip.setText(getString(R.string.splash_skip, (int) Math.ceil(millisUntilFinished / 1000.0)));
            }

            @Override
            public void onFinish() {
                finishSplash(null);
            }
        }.start();
    }

    private void finishSplash(String target) {
        // A tap and the countdown's end can both arrive; only the first one opens the next screen.
        if (done) {
            return;
        }
        done = true;
        timer.cancel();
        if (target == null) {
            MainActivity.start(this);
        } else {
            MainActivity.handlePush(this, target, null);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
