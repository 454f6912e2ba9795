/*
 * Posts a recommendation count for one game. It is written as a suspend block that a caller can
 * launch in a coroutine, and invoke simply runs recommendCount.
 */
package adapter.home.game

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import rxhttp.toParser
import rxhttp.wrapper.param.FormParam

import app.data.model.BaseResponse2
import app.data.model2.GameListItem
import app.net.http.BaseResultParser
import rxhttp.wrapper.param.RxHttp

class RecommendCountLambda (private val item: GameListItem) : suspend (CoroutineScope) -> Unit {

    /** The launch form: completion is unused, the launching coroutine supplies its own. */
    constructor(item: GameListItem, completion: Continuation<*>?) : this(item)

    override suspend fun invoke(scope: CoroutineScope) = recommendCount()

    class RecommendCountCallback: BaseResultParser<BaseResponse2>()
    /**
     * Sends recommend_id as the form field id and suspends until the response is parsed; the
     * parsed result is discarded.
     */
    suspend fun recommendCount(){
        val request = RxHttp.postForm("/v2/cpl/recommendcounter")
        (request.param as FormParam).add("id", item.recommend_id)
        request.toParser(RecommendCountCallback()).await()
    }
}
