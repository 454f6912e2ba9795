/*
 * Posts the new-user reward claim with the given type id, and shows a toast only when the parsed
 * response reports success.
 */
package app.task.coroutine

import app.data.model.BaseResponse2
import app.sync.util.CommonUtils
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun receiveNewUserReward(typeId: Int) {
    val request = RxHttp.postForm("/v2/task/newuser/receive")
    request.add("type_id", typeId)
    val result: BaseResponse2 = request.toParser(NewUserReceiveTypeToken()).await()
    if (result.isOk) {
        CommonUtils.showToast("")
    }
}
