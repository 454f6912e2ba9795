/*
 * Interaction listener that the loader attaches to the first express banner of each load. Show,
 * click and render-failure events are reported through ExpressBannerLoader.reportEvent with action
 * codes 1, 2 and 40. A successful render stores its view on the loader so that showInContainer can
 * add it.
 */
package ad.game.express;

import gamesdk.core.base.GameConfig;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.game.misc.AdConfigHolder;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

// 联盟模板广告交互回调
public class ExpressBannerListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    private static final String TAG = "gamesdk_ExpressBanner";

    public ExpressBannerListener(ExpressBannerLoader ad) {
        banner = ad;
    }

    public final ExpressBannerLoader banner;

    @Override
    public void onAdClicked(View view, int type) {
        ExpressBannerLoader.reportEvent(banner, (byte) 2);
        String reportExtra = banner.reportExtra;
        GameConfig gameConfig = AdConfigHolder.gameConfig;
    }

    @Override
    public void onAdShow(View view, int type) {
        ExpressBannerLoader.reportEvent(banner, (byte) 1);

        String reportExtra = banner.reportExtra;
        GameConfig gameConfig = AdConfigHolder.gameConfig;
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        ExpressBannerLoader.reportEvent(banner, (byte) 40);

        BaseLogger.defaultInstance.debug(TAG, "express onRenderFail:" + i + ":" + s);
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        banner.expressView = view;

        // 等待渲染结果时直接展示
        if (banner.renderState == 2) banner.showInContainer();
    }
}
