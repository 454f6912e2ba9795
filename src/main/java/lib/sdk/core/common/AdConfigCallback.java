package lib.sdk.core.common;

import android.util.Log;

import app.ad.controller.AdConfigStore;
import app.cmgame.InterstitialAdLoader;
import app.game.misc.HttpClient;

import com.cmcm.cmgame.gamedata.bean.CmGameAdConfig;

/**
 * The reply of the ad settings request of the game page: the settings are stored (see
 * app.cmgame.AdConfigCallback), then the page's interstitial ad is loaded with them.
 */
public final class AdConfigCallback implements HttpClient.HttpCallback {
    public final InterstitialAdLoader loader;

    public AdConfigCallback(InterstitialAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(String response) {
        new app.cmgame.AdConfigCallback().onSuccess(response);
        CmGameAdConfig config = AdConfigStore.adConfig;
        if (config != null && loader != null) {
            loader.loadAd(config);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        Log.w("AdConfigCallback", "ad settings not loaded: " + error);
    }
}
