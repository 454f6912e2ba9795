/*
 * Handles the render and interaction events of a game-list interstitial. Show, click and render
 * failure are reported through GameListInterstitialAd.reportEvent with codes 1, 2 and 40. A show
 * is also passed on to the holder's callback. The interstitial appears only after a successful
 * render, when the holder's expressAd is shown in its activity.
 */
package ad.game.express;

import gamesdk.core.base.GameConfig;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.game.misc.AdConfigHolder;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

// 游戏列表模板插屏广告
// 插屏的渲染监听
public class GameListInterstitialListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    private static final String TAG = "gamesdk_GL_EI_AD";

    public GameListInterstitialListener(GameListInterstitialAd ad) {
        lterstitialAd = ad;
    }

    public final GameListInterstitialAd lterstitialAd;

    @Override
    public void onAdClicked(View view, int type) {
        GameListInterstitialAd.reportEvent(lterstitialAd, (byte) 2);

        GameConfig gameConfig = AdConfigHolder.gameConfig;
    }

    @Override
    public void onAdShow(View view, int type) {
        GameListInterstitialAd.reportEvent(lterstitialAd, (byte) 1);

        GameConfig gameConfig = AdConfigHolder.gameConfig;
        // The show callback is optional; without one, only the report is sent.
        if (lterstitialAd.callback != null) {
            lterstitialAd.callback.onAdShow();
        }
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        GameListInterstitialAd.reportEvent(lterstitialAd, (byte) 40);

        BaseLogger.defaultInstance.debug(TAG, "express onRenderFail:" + i + ":" + s);
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        // 模板渲染成功后弹出插屏
        GameListInterstitialAd ad = lterstitialAd;
        BaseLogger.defaultInstance.debug(TAG, "bindAd");
        // expressAd is read from the holder at render time, so if it is null there, nothing is
        // shown even though the render succeeded.
        TTNativeExpressAd expressAd = ad.expressAd;
        if (expressAd != null) {
            // Any exception from showing is logged and swallowed, so a failed display does not
            // propagate into the SDK's callback.
            try {
                expressAd.showInteractionExpressAd(ad.activity);
            } catch (Exception e) {
                Log.e(TAG, "context", e);
            }
        }
    }
}
