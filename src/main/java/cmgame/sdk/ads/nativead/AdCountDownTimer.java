/*
 * Counts down the auto-close time of the card shown by a NativeAdController, updating its
 * countdown text on each tick and, when time runs out, hiding the card and its container and
 * detaching the card.
 */
package cmgame.sdk.ads.nativead;

import android.os.CountDownTimer;

import com.cmcm.cmgame.R;

import app.game.misc.AdConfigHolder;
import app.cmgame.sdk.logging.local.BaseLogger;

public class AdCountDownTimer extends CountDownTimer {
    public final NativeAdController controller;

    public AdCountDownTimer(NativeAdController nativeAdController, long j, long j2) {
        super(j, j2);
        this.controller = nativeAdController;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long j) {
        // j/1000 truncates and the +1 rounds up, so 4500 ms left shows 5 and 400 ms left shows 1.
        this.controller.countdownView.setText(AdConfigHolder.getContext().getString(R.string.cmgame_sdk_business_interstitial_countdown_pattern2, Integer.valueOf(((int) (j / 1000)) + 1)));
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        BaseLogger.defaultInstance.debug("gamesdk_ttNativeAd", "startCountDown onFinish");
        this.controller.adView.setVisibility(8);
        this.controller.container.setVisibility(8);
        this.controller.container.removeView(this.controller.adView);
    }
}
