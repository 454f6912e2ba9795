package app.gamedetail.action

import app.data.model.OrderResponse
import app.net.http.BaseResultParser
import com.android.cyratra.v2.presenter.gamedetail.GameDetailPresenter
import OooOOOo.OooOo0O.OooO0Oo.OooOO0O.OooOO0O
import OooOo0O.OooOOOO.OooO0oo.oo0o0Oo

/**
 * 描述 : 查询游戏反馈，把反馈 id 交给详情页
 */
class GameFeedbackCheck(
    private val gameId: String,
    private val mPresenter: GameDetailPresenter
) {
    suspend fun check(){
        val http = oo0o0Oo.OooO0oo("/v2/feedback/check/$gameId")
        val  response = OooOO0O.o0000o0(http, object : BaseResultParser<OrderResponse>() {})
        val request = response.OooO0O0()
        // Without a view the result is discarded.
        mPresenter.listView?.run {
            // A missing data or id passes null to setCount.
            setCount(request.data?.id)
        }
    }
}
