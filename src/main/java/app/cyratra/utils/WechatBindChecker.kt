/*
 * Fetches whether a WeChat bind prompt layer applies, keeps the answer in memory, and shows the
 * bind dialog. check answers from cachedLayer when it is set; otherwise it queries the server on
 * each call until a non-null value is stored.
 */
package app.cyratra.utils

import androidx.fragment.app.FragmentManager
import app.data.model.DataResponse2
import app.net.http.BaseResultParser
import app.cyratra.net.ErrorHandlers
import com.android.youzhuan.v2.dialog.common.SimpleActionDialog
import com.rxjava.rxlife.RxLifeScope
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 微信绑定检查器
 */
object WechatBindChecker {

    /**
     * Null means not yet known; a non-null value is reused by every later check.
     */
    @JvmField var cachedLayer: Int? = null

    /**
     * 检查微信绑定状态
     */
    @JvmStatic fun check(callback: ((Int?) -> Unit)?) {
        if (cachedLayer != null) {
            callback?.invoke(cachedLayer)
            return
        }

        RxLifeScope().launch({
            val request = RxHttp.get("/v2/other/layer/wechat")
            val response = request.toParser(WechatBindResponseType()).await()
            val layer = response.data?.isLayer()
            // A null result, for example when data is missing, is stored as null, so the next
            // check requests again.
            cachedLayer = layer
            callback?.invoke(layer)
        }, ErrorHandlers.wrap {
            // On error the callback gets null and the cache is left as it was.
            callback?.invoke(null)
        })
    }

    /**
     * 显示绑定微信弹窗
     */
    @JvmStatic fun show(fragmentManager: FragmentManager?) {
        // A null FragmentManager shows nothing.
        fragmentManager?.let {
            val dialogFragment = SimpleActionDialog.newInstance(8)
            dialogFragment.show(it, "SimpleActionDialog")
        }
    }

    private class WechatBindResponseType : BaseResultParser<DataResponse2>()
}
