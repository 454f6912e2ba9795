/*
 * Fills a video card from the cached card descriptions. It looks the card up by the callback's tab
 * id and the layout's card id, then sets ratio, video list and title on the view. A missing card
 * leaves the view untouched.
 */
package app.cube.video;

import app.game.sdk.base.presenter.BaseCardPresenter;
import app.cmgame.sdk.logging.local.BaseLogger;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;
import app.gamedata.cache.card.CardDescRegistry;

public class VideoGroupPresenter extends BaseCardPresenter<VideoGroupView> {

    public VideoGroupPresenter(VideoGroupView view) {
        super(view);
    }

    @Override
    public void bindData(CubeLayoutInfo data, int position) {
        // 获取CardID
        final String cardId = data.getId();
        // 获取卡片的实际数据 ,进行数据更新
        VideoCardInfo cardInfo = (VideoCardInfo)
                ((CardDescRegistry.RegistryHolder)null).instance.getCard(callback.tabId, cardId);
        if (cardInfo != null) {

            try {
                // 设置比例
                String ratio = cardInfo.getScale();
                // "16:9" yields setRatio(16, 9), while "16" has no second part, so height becomes
                // 0 and the holder ignores it. A null or non-numeric scale throws here, is logged,
                // and items and title are still set.
                String[] ratioSecond = ratio.split(":");
                String widthRatio = ratioSecond[0];
                String heightRatio = ratioSecond.length >= 2 ? ratioSecond[1] : "0";
                view.setRatio(Integer.parseInt(widthRatio), Integer.parseInt(heightRatio));
            } catch (Exception e) {
                BaseLogger.defaultInstance.errorWithThrowable("VideoGroupPresenter", "BannerCardItemPresenter#refreshScale", e);
            }

            // 设置视频列表
            ((VideoGroupView) view).setItems(cardInfo.getData());
            // 设置标题
            view.setTitle(cardInfo.getName());
        }
    }

}
