/*
 * Posts a form with no fields that marks every message as read, and shows a toast only when the
 * server reports success.
 */
package app.presenter.user.verify

import app.core.common.data.model.BaseResult
import app.net.http.BaseResultParser
import app.sync.util.CommonUtils
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 将全部消息标记为已读
 */
class MarkAllReadTask() {

    suspend fun run() {
        val request = RxHttp.postForm("/v2/message/setread")

        // Only isOk is read from the parsed result.
        val result = request.toParser(MarkAllReadTypeToken()).await()
        if (result.isOk) {
            CommonUtils.showToast("清除成功")
        }
    }

    class MarkAllReadTypeToken : BaseResultParser<BaseResult>()
}
