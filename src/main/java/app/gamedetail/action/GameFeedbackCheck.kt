/*
 * Posts to the feedback check endpoint with the game id in the path and no form fields, waits for
 * an OrderResponse, and hands its data id to the detail view's setCount.
 */
package app.gamedetail.action

import app.data.model.OrderResponse
import app.net.http.BaseResultParser
import com.android.youzhuan.v2.presenter.gamedetail.GameDetailPresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 描述 : 查询游戏反馈，把反馈 id 交给详情页
 */
class GameFeedbackCheck(
    private val gameId: String,
    private val mPresenter: GameDetailPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = check()

    suspend fun check(){
        val http = RxHttp.postForm("/v2/feedback/check/$gameId")
        val  response = http.toParser(object : BaseResultParser<OrderResponse>() {})
        val request = response.await()
        mPresenter.listView?.run {
            // When the reply has no data, setCount receives null.
            setCount(request.data?.id)
        }
    }
}
