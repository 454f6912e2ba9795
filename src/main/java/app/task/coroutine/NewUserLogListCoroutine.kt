/*
 * Fetches the new-user log list by GET, awaits the parsed result, and hands its data to the
 * presenter's view only when the response reports success. A null view is skipped.
 */
package app.task.coroutine

import app.data.model.ApiResult
import app.data.model2.NewUserLogData
import app.net.http.BaseResultParser
import rxhttp.wrapper.param.RxHttp
import app.task.serial.AppContext
import com.android.youzhuan.v2.presenter.task.NewUserTaskPresenter
import kotlinx.coroutines.CoroutineScope

/**
 * 新用户日志列表
 */
class NewUserLogListCoroutine(val presenter: NewUserTaskPresenter) : suspend (CoroutineScope) -> Unit {
    /**
     * Being a suspend function of CoroutineScope lets callers launch this object directly. The
     * scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val request = RxHttp.get("/v2/task/newuser/loglist")
        val call = AppContext.execute(request, NewUserLogListTypeToken())
        val response = call.await()
        if (response.isOk) {
            presenter.view?.submitAwards(response.data)
        }
    }

    class NewUserLogListTypeToken : BaseResultParser<ApiResult<List<NewUserLogData>>>()
}
