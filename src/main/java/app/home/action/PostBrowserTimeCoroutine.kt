/*
 * Posts an empty form to the new-user browse record endpoint; the response body is parsed but only
 * its ok status is used.
 */
package app.home.action

import app.data.model.BaseResponse2
import app.net.http.BaseResultParser
import config.store.BaseConfig
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 提交浏览时长 Coroutine
 */
class PostBrowserTimeCoroutine {

    suspend fun postUserBrowserTime() {
        val request = RxHttp.postForm("/v2/task/newuser/recordbrowse")
        val response = request.toParser(BrowserTimeResponseType()).await()
        
        if (response.isOk()) {
            // A failed response leaves the flag unchanged.
            BaseConfig.setBrowseTimeCountEnabledInternal(true)
        }
    }

    private class BrowserTimeResponseType : BaseResultParser<BaseResponse2>()
}
