package app.cyratra.utils

import android.view.View
import app.data.model2.BannerData
import app.storage.UserSession
import app.sync.util.CommonUtils
import cn.bingoogolapple.bgabanner.BGABanner

/**
 * Opens the tapped banner's target and reports the click; pages are the banner list in order.
 */
class BannerDelegate(private val dataList: List<BannerData>) : BGABanner.Delegate<View, Any> {

    override fun onBannerItemClick(banner: BGABanner, itemView: View, model: Any?, position: Int) {
        val data = dataList.getOrNull(position) ?: return
        UmengUtil.bannerClick(banner.context, UserSession.getUser_id(), data.ad_id)
        CommonUtils.parseRouteUrl(banner.context, data.target_url ?: "")
    }
}
