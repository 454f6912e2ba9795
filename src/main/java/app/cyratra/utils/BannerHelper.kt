/*
 * Fetches the ad list for one banner position and binds it to a SimpleBanner within the given
 * lifecycle's rxLifeScope. bindBanner posts the position code to the ad-list endpoint. On success
 * it passes the list to the optional callback, then either shows the banner with image URLs and a
 * BannerDelegate built from the same list, or hides it when the list is empty. On a non-OK result
 * or an error, a callback receives null and the banner keeps its current visibility. Without a
 * callback, the banner is hidden instead.
 */
package app.cyratra.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.rxLifeScope
import app.data.model.ApiResult
import app.data.model2.BannerListData
import app.data.model2.BannerData
import app.net.http.BaseResultParser
import app.net.http.wrapErrorHandler
import com.android.youzhuan.widgets.SimpleBanner
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

object BannerHelper {

    // 请求指定位置的广告 banner 并绑定到控件，无数据时隐藏控件
    fun bindBanner(
        lifecycle: Lifecycle?,
        bannerID: BannerPosition,
        banner: SimpleBanner?,
        callback: BannerHelper.BannerDataCallback? = null
    ) {

        // A null lifecycle skips the request entirely, so neither the callback nor the banner is
        // touched.
        lifecycle?.rxLifeScope?.launch({

            val response = RxHttp.postForm("/v2/advertise/list").add("type_id", bannerID.code)
                .toParser(object : BaseResultParser<ApiResult<BannerListData>>() {}).await()


            if (response.isOk) {
                // This is null when data or list is missing, and it is a mutable copy otherwise.
                val dataList = response.data?.list?.toMutableList()
                if (callback != null) {
                    // The callback gets the list even when it is null or empty, and it runs before
                    // the banner is updated.
                    callback.onBannerData(dataList)
                }
                if (!dataList.isNullOrEmpty()) {
                    if (banner != null) {
                        if (banner.visibility != View.VISIBLE) {
                            banner.visibility = View.VISIBLE
                        }
                        // Only pic_url values go to setImageData, while the delegate gets the full
                        // BannerData list.
                        val tempData = dataList.map {
                            it.pic_url
                        } as MutableList<*>
                        banner.setImageData(tempData)
                        banner.setDelegate(BannerDelegate(dataList))
                        // The banner is registered as an observer of the caller's lifecycle after
                        // each non-empty bind.
                        lifecycle.addObserver(banner)
                    }
                } else {
                    if (banner != null && banner.visibility != View.GONE) {
                        banner.visibility = View.GONE
                    }
                }
            } else {
                // When a callback is given, a non-OK response leaves the banner's visibility
                // unchanged; the banner is hidden only when there is no callback.
                if (callback != null) {
                    callback.onBannerData(null)
                } else {
                    if (banner != null) {
                        banner.visibility = View.GONE
                    }
                }
            }
        }, wrapErrorHandler {
            if (callback != null) {
                callback.onBannerData(null)
            } else {
                if (banner != null) {
                    banner.visibility = View.GONE
                }
            }
        })
    }


    interface BannerDataCallback {
        fun onBannerData(data: MutableList<BannerData>?)
    }

    // banner位置标志
    enum class BannerPosition(val code: Int) {
        /**
         * The code is sent as type_id to the ad-list endpoint.
         */
        HOME(1), // 首页
        TRAILER(2), // 游戏预告
        GAME_FEED(3), // 游戏瀑布流
        USER_CENTER(4), // 用户中心
        POINT(5), // 积分
    }
}
