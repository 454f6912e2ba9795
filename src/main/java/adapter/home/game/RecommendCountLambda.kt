package adapter.home.game

import app.data.model.BaseResponse2
import app.data.model2.GameListItem
import app.net.http.BaseResultParser
import app.task.serial.AppContext
import net.jalvovia.param.FormBody
import rxhttp.wrapper.param.RxHttp

/**
 * Reports a recommendation count for one game item, keyed by its recommend_id.
 */
class RecommendCountLambda (private val item: GameListItem){
    class RecommendCountCallback: BaseResultParser<BaseResponse2>()
    suspend fun recommendCount(){
        val request = RxHttp.postForm("/v2/cpl/recommendcounter")
        (request.param as FormBody).add("id", item.recommend_id)
        /**
         * Suspends until the request completes. The parsed response is not used.
         */
        AppContext.requestAsync(request, RecommendCountCallback()).await()
    }
}
