/*
 * Takes the game list's ad config and requests one interstitial express ad for the configured
 * slot. When the ad loads, it hands the ad to a GameListInterstitialListener and renders it. The
 * GameListInterstitialAd object holds the slot, the loader, the loaded ad and its listener across
 * both steps of the request.
 */
package app.cmgame;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cmcm.cmgame.GameView;
import com.cmcm.cmgame.gamedata.bean.CmGameAdConfig;

import java.util.List;

import ad.game.express.GameListInterstitialAd;
import ad.game.express.GameListInterstitialListener;
import app.ad.controller.AdConfigStore;

/** Loads the game list's interstitial ad once the ad config is known, and shows it when rendered. */
public class InterstitialAdLoader {
    public final GameView gameView;
    public final Activity activity;

    public InterstitialAdLoader(GameView gameView, Activity activity) {
        this.gameView = gameView;
        this.activity = activity;
    }

    public void loadAd(CmGameAdConfig config) {
        // The config is stored before any check, so it is kept even when no ad is then requested.
        AdConfigStore.updateAdConfig(config);
        String codeId = CmGameSdk.gameConfig.getAdConfig().getInteractionSlotId();
        // Without a slot id, or once the activity is closing, no request is made.
        if (TextUtils.isEmpty(codeId) || activity.isFinishing()) {
            return;
        }
        final GameListInterstitialAd ad = new GameListInterstitialAd(activity);
        ad.codeId = codeId;
        // Asks for exactly one ad with an accepted express size of 300 by 300.
        ad.adSlot = new AdSlot.Builder().setCodeId(codeId).setAdCount(1).setExpressViewAcceptedSize(300, 300).build();
        ad.adNative = TTAdSdk.getAdManager().createAdNative(activity);
        ad.adNative.loadInteractionExpressAd(ad.adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load only reports event code 40 for this ad. Nothing is retried, and
                // nothing is shown.
                GameListInterstitialAd.reportEvent(ad, (byte) 40);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // The load completes later, so the activity is checked again. An empty result or a
                // closing activity leaves the ad unshown.
                if (ads == null || ads.isEmpty() || activity.isFinishing()) {
                    return;
                }
                // Only the first ad is used; the request asked for one.
                ad.expressAd = ads.get(0);
                ad.expressListener = new GameListInterstitialListener(ad);
                ad.expressAd.setExpressInteractionListener(ad.expressListener);
                ad.expressAd.render();
            }
        });
    }
}
