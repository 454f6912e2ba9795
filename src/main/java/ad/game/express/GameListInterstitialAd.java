/*
 * State holder for an interstitial express ad on the game list: the activity it shows in, its code
 * id, the loaded ad, its slot, the SDK loader, the interaction listener and the show callback.
 * GameListInterstitialListener reads expressAd, activity and callback from it. reportEvent sends
 * action events tagged with the code id and empty position fields.
 */
package ad.game.express;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.ad.controller.AdShowListener;
import app.stats.AdActionEvent;

public class GameListInterstitialAd {

    public Activity activity;
    public String codeId;
    public TTNativeExpressAd expressAd;
    public AdSlot adSlot;
    public TTAdNative adNative;

    public TTNativeExpressAd.ExpressAdInteractionListener expressListener;
    public AdShowListener callback;

    public GameListInterstitialAd(Activity act) {
        activity = act;
    }

    public static void reportEvent(GameListInterstitialAd interstitialAd, byte action) {
        AdActionEvent adEvent = new AdActionEvent();
        adEvent.reportAd("", interstitialAd.codeId, "", action,
                         "游戏列表模板插屏", "", "模板插屏", "穿山甲");
    }
}
