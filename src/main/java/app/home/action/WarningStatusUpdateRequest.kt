/*
 * Posts the given game ids as one comma-joined form field to update their reminder status; the
 * response is awaited but not inspected. The class is also a suspend (CoroutineScope) -> Unit
 * value, so it can run as a coroutine block.
 */
package app.home.action

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.data.model.BaseResponse2
import rxhttp.toParser
import rxhttp.wrapper.parse.SimpleParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.RxHttp

class WarningStatusUpdateRequest(private val gameIds: List<Int>) : suspend (CoroutineScope) -> Unit {

    /** The launch form: completion is unused, the launching coroutine supplies its own. */
    constructor(gameIds: List<Int>, completion: Continuation<*>?) : this(gameIds)

    override suspend fun invoke(scope: CoroutineScope) = update()

    class WarningStatusTypeToken : SimpleParser<BaseResponse2>()

    /**
     * 协程方式请求数据
     */
    suspend fun update() {
        val param = RxHttp.postForm("/v2/cpl/remind/updatestatus")
        // For example, ids 3 and 7 become "3,7"; an empty list sends an empty value.
        val ids = gameIds.joinToString(",")
        (param.param as FormParam).add("game_ids", ids)
        (param.toParser(WarningStatusTypeToken()) as Await<*>).await() as BaseResponse2
    }
}
