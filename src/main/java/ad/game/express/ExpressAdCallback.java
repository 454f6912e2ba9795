/*
 * Handles the result of an express interstitial load for its GameListInterstitialAd owner. A
 * failure is logged and reported twice: through the owner's reportEvent with status 21 and as an
 * H5 error. A success stores the first returned ad on the owner, attaches the owner's interaction
 * listener and renders the ad.
 */
package ad.game.express;

import app.stats.H5ErrorEvent;
import app.cmgame.sdk.logging.local.BaseLogger;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class ExpressAdCallback implements TTAdNative.NativeExpressAdListener {
    public final GameListInterstitialAd owner;

    public ExpressAdCallback(GameListInterstitialAd mGLExpressInterstitialAd) {
        owner = mGLExpressInterstitialAd;
    }

    @Override
    public void onError(int i, String s) {
        BaseLogger.defaultInstance.debug("gamesdk_GL_EI_AD", "loadInteraction  onError - code: " + i + " message: " +s);
        GameListInterstitialAd.reportEvent(owner, (byte) 21);
        H5ErrorEvent.reportH5Error("onError-游戏列表模板插屏", i, s);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // An empty result returns early, so the owner keeps whatever expressAd it already held.
        if (list.isEmpty()) {
            return;
        }
        BaseLogger.defaultInstance.debug("gamesdk_GL_EI_AD", "loadInteraction load success express : " + list.size());
        owner.expressAd = list.get(0);

        if (owner.expressAd != null) {
            // The listener is created once per owner and reused on later loads.
            if(owner.expressListener==null){
                owner. expressListener =new GameListInterstitialListener(owner);
            }
            owner. expressAd.setExpressInteractionListener(owner.expressListener);

        }

        owner.expressAd.render();

        // Only the first ad is kept; emptying the list drops any others the SDK returned.
        list.clear();
    }
}
