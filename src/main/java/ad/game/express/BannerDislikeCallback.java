/*
 * Dislike callback for an express banner: when the user picks a dislike reason, it empties the
 * loader's container so the banner disappears; show and cancel do nothing.
 */
package ad.game.express;

import app.cmgame.sdk.logging.local.BaseLogger;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class BannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    private static final String TAG = "gamesdk_ExpressBanner";

    public final ExpressBannerLoader banner;

    public BannerDislikeCallback(ExpressBannerLoader ad) {
        banner = ad;
    }


    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int i, String s, boolean b) {
        BaseLogger.defaultInstance.debug(TAG, "express dislike:" + s + ", enforce: " + b);
        // 用户选择不喜欢原因后，移除广告
        banner.container.removeAllViews();
    }

    @Override
    public void onCancel() {

    }
}
