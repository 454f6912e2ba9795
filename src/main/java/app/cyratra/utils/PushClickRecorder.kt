/*
 * Reports a click on a pushed message by posting its send id and notice type as a form, then
 * suspends until the request finishes.
 */
package app.cyratra.utils

import app.data.model.BaseResponse2
import app.net.parse.ModelParser
import rxhttp.wrapper.param.RxHttp
import app.task.serial.SerialTask

class PushClickRecorder(private val messageSendId: String?, private val noticeType: Int?) {
    suspend fun pushClick() {
        val map = mutableMapOf<String, Any?>(
            "msg_send_id" to  messageSendId,
            "notice_type" to  noticeType
        )
        val request = RxHttp.postForm("/v2/message/record/click")
        request.addAll(map)
        // Any parsed result is discarded.
        SerialTask.execute(request, object : ModelParser<BaseResponse2>() {})
            .await()
    }
}
