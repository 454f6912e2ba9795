/*
 * Click handler for one promotion banner page. It routes to the page data's target URI using the
 * banner view's context.
 */
package selleria;

import telsalia.TelsaLiaHelper;
import app.stats.GameMainEvent;

import android.view.View;

import com.cmcm.cmgame.common.promotebanner.PromoteBannerView;
import com.cmcm.cmgame.gamedata.bean.BannerDescInfo;

/**
 * 推广位banner点击监听器
 */
public class BannerClickListener implements View.OnClickListener {
    public final PromoteBannerView banner;
    public final BannerDescInfo.Data data;

    public BannerClickListener(PromoteBannerView banner, BannerDescInfo.Data data) {
        this.banner = banner;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // 跳转到banner的目标并上报点击
        TelsaLiaHelper.routeUriString(banner.getContext(), data.getTarget());
        // The report is sent after routing, with code 8, the banner id and the theme id from the
        // banner's theme holder.
        new GameMainEvent().reportBanner(8, data.getId(), banner.themeHolder.themeId);
    }

}
