/*
 * Listener that advances the promotion banner to its next page on each notification. It skips the
 * scroll when the banner's context is no longer usable.
 */
package selleria;

import app.listener.ListenerRegistry;
import app.stats.GameUtils;

import com.cmcm.cmgame.common.promotebanner.PromoteBannerView;

/**
 * 推广位banner自动滚动处理器
 */
public class BannerAutoScroller implements ListenerRegistry.Listener {
    public final PromoteBannerView banner;

    public BannerAutoScroller(PromoteBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onNotify() {
        if (GameUtils.isContextUnavailable(banner.context)) {
            return;
        }
        // 自动滚动
        banner.scrollToNext();
    }
}
