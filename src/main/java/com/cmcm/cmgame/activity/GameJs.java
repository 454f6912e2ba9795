package com.cmcm.cmgame.activity;

import android.webkit.JavascriptInterface;

import app.game.misc.AdConfigHolder;
import cmgame.sdk.ads.nativead.PayActivityStarter;

/** The "GameJs" bridge of a game's page: what the game asks of the app. */
public class GameJs {
    public final BaseH5GameActivity activity;

    public GameJs(BaseH5GameActivity activity) {
        this.activity = activity;
    }

    public class GameJsInterface {

        @JavascriptInterface
        public String getAppId() {
            return AdConfigHolder.getAppId();
        }

        @JavascriptInterface
        public String getGameId() {
            return activity.gameId;
        }

        /** Opens the pay page of an in-game purchase. */
        @JavascriptInterface
        public void startPay(String payUrl, String payTitle) {
            activity.runOnUiThread(new PayActivityStarter(activity, payUrl, payTitle));
        }

        /** The game asks to be closed. */
        @JavascriptInterface
        public void exitGame() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            });
        }
    }
}
