/*
 * Posts an empty form to record new-user browse time, then awaits the parsed reply. Only a
 * successful reply switches on browse-time counting in BaseConfig.
 */
package app.task.coroutine

import app.data.model.BaseResponse2
import app.net.http.BaseResultParser
import rxhttp.wrapper.param.RxHttp
import app.task.serial.AppContext
import config.store.BaseConfig
import kotlinx.coroutines.CoroutineScope

/**
 * 记录新手浏览时间接口
 */
class RecordBrowseTimeCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val request = RxHttp.postForm("/v2/task/newuser/recordbrowse")
        val call = AppContext.execute(request, RecordBrowseTimeTypeToken())
        val response = call.await()
        if (response.isOk) {
            // When the reply is not ok, this flag is left unchanged.
            BaseConfig.setBrowseTimeCountEnabledInternal(true)
        }
    }

    class RecordBrowseTimeTypeToken : BaseResultParser<BaseResponse2>()
}
