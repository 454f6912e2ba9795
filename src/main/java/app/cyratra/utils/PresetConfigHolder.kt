/*
 * Caches the user-setting preset config in memory: the first call fetches /v2/other/user/setting,
 * and later calls get the cached value at once.
 */
package app.cyratra.utils

import app.data.model.CallbackResponse
import app.data.model.PresetConfigData
import com.rxjava.rxlife.RxLifeScope
import rxhttp.wrapper.param.RxHttp
import app.net.http.AdConstants
import app.net.http.BaseResultParser
import app.task.serial.AppContext

/**
 * 预设配置持有者
 * 用于缓存和管理应用的预设配置
 */
object PresetConfigHolder {

    var presetConfig: PresetConfigData? = null
        private set

    /**
     * 获取预设配置
     * @param callback 配置加载完成后的回调
     */
    fun getPresetConfig(callback: ((PresetConfigData?) -> Unit)?) {
        // Only a non-null response.data fills the cache, so a null result makes the next call
        // fetch again.
        if (presetConfig == null) {
            // 未缓存，从服务器获取
            RxLifeScope().launch({
                val request = RxHttp.get("/v2/other/user/setting")

                val response = AppContext.request(
                    request,
                    PresetConfigTypeToken()
                ).await()

                presetConfig = response.data
                // Here the callback runs inside the launched coroutine; the cached branch calls it
                // synchronously on the caller's thread.
                callback?.invoke(presetConfig)
            }, AdConstants.dispatcher)
        } else {
            // 已缓存，直接返回
            callback?.invoke(presetConfig)
        }
    }

    /**
     * 类型令牌辅助类
     */
    private class PresetConfigTypeToken : BaseResultParser<CallbackResponse>()
}
