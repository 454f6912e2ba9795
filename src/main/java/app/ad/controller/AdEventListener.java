/*
 * Callbacks for ad load, failure, display, reward, skipped video and close, plus one carrying an
 * error message.
 */
package app.ad.controller;

public interface AdEventListener {
    void onError(String error);

    void onAdLoaded();

    void onAdFailed();

    void onAdShow();

    void onAdReward();

    void onSkippedVideo();

    void onAdClose();
}
