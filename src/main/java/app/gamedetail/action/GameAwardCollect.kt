/*
 * Posts the game id as form field ad_id to the award endpoint, waits for the reply parsed as
 * ApiResult<CollectRewardData>, and passes it to the detail presenter's list view as the header;
 * invoke delegates to collect so a coroutine launcher can run the object as a suspend lambda.
 */
package app.gamedetail.action

import app.data.model2.CollectRewardData
import app.data.model.ApiResult
import com.android.youzhuan.v2.presenter.gamedetail.GameDetailPresenter
import rxhttp.toParser
import rxhttp.wrapper.parse.SimpleParser
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 描述 : 领取游戏奖励，并把结果交给详情页
 */
class GameAwardCollect(
    private val gameId: String,
    private val mPresenter: GameDetailPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = collect()

     suspend fun collect(){
         val map = mapOf(Pair("ad_id",gameId))
         val http = RxHttp.postForm("/v2/cpl/award")
         // 表单参数
         (http.param as FormParam).addAll(map)
         // The anonymous subclass keeps the generic type ApiResult<CollectRewardData> available at
         // runtime for parsing.
         val response = http.toParser(object : SimpleParser<ApiResult<CollectRewardData>>() {})
         val header = response.await()
         mPresenter.run {
             // With listView null the header update is skipped.
             listView?.updateHeader(header)
         }
     }
}
