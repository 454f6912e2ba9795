package com.cmcm.cmgame.activity;

import android.webkit.JavascriptInterface;

/** The "RewardVideo" bridge of a game's page: the game asks for a reward video. */
public class RewardVideoJs {
    public final BaseH5GameActivity activity;

    public RewardVideoJs(BaseH5GameActivity activity) {
        this.activity = activity;
    }

    public class RewardVideoJsInterface {

        /** Plays a reward video; the page hears onRewardVideoResult(rewarded) when it ends. */
        @JavascriptInterface
        public void playRewardVideo() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showRewardVideo();
                }
            });
        }
    }
}
