/*
 * Shows the ad network's splash ad, then leaves for the main screen. A delayed SplashHandler
 * message starts at the same moment as the ad load. Whichever comes first of that message, a load
 * error or timeout, or the ad's skip or time-over ends the splash through goToMain. The wentToMain
 * flag lets only the first of these open MainActivity.
 */
package com.android.youzhuan.v2.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zw.youpai.R;

import app.cyratra.utils.AdManager;
import app.ui.activitystack.Logger2;
import app.webview.share.SplashHandler;

/**
 * Shows the ad network's splash ad, then the main screen. When no ad comes within the wait,
 * {@link SplashHandler} moves on to the main screen.
 */
public class TTSplashActivity extends AppCompatActivity {
    /**
     * Message code of the wait-timeout message posted to SplashHandler.
     */
    public static final int DEFAULT_INT = 0;
    /** How long the splash waits for an ad before going on. */
    private static final long AD_WAIT_MILLIS = 3500;

    private SplashHandler handler;
    /**
     * Set by the first call to goToMain so that later callbacks do nothing.
     */
    private boolean wentToMain;

    public static void startSplash(Activity activity) {
        activity.startActivity(new Intent(activity, TTSplashActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tt_splash);
        FrameLayout container = findViewById(R.id.splash_container);
        handler = new SplashHandler(this);
        // Posted before the ad is requested, so a load that never answers still leaves the splash
        // after 3500 ms.
        handler.sendEmptyMessageDelayed(DEFAULT_INT, AD_WAIT_MILLIS);
        AdManager.loadSplashAd(this, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.logError("splash ad: " + code + " " + message);
                goToMain();
            }

            @Override
            public void onTimeout() {
                goToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // Once an ad is on screen, the wait timer is dropped; from then on only the ad's
                // skip or time-over leaves the splash.
                handler.removeCallbacksAndMessages(null);
                View view = ad.getSplashView();
                container.removeAllViews();
                container.addView(view);
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        goToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMain();
                    }
                });
            }
        });
    }

    /** Opens the main screen once and closes the splash. */
    public void goToMain() {
        // Guards against a second trigger, for example the wait timer firing just after an error
        // callback, which would otherwise open the main screen twice.
        if (wentToMain || isFinishing()) {
            return;
        }
        wentToMain = true;
        handler.removeCallbacksAndMessages(null);
        MainActivity.start(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears any pending wait message so the handler cannot act on this screen after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
