package app.gamedetail.action

import app.data.model2.CollectRewardData
import app.data.model.ApiResult
import com.android.cyratra.v2.presenter.gamedetail.GameDetailPresenter
import OooOOOo.OooOo0O.OooO0Oo.OooOO0O.OooOO0O
import OooOo0O.OooOOOO.OooO.OooO0O0
import OooOo0O.OooOOOO.OooO0oo.OooOo
import OooOo0O.OooOOOO.OooO0oo.oo0o0Oo

/**
 * 描述 : 领取游戏奖励，并把结果交给详情页
 */
class GameAwardCollect(
    private val gameId: String,
    private val mPresenter: GameDetailPresenter
) {
     suspend fun collect(){
         // The game id is sent under the key "ad_id".
         val map = mapOf(Pair("ad_id",gameId))
         val http = oo0o0Oo.OooO0oo("/v2/cpl/award")
         // 表单参数
         (http.OooO0oo as OooOo).OooOO0O(map)
         val response = OooOO0O.o0000o0(http, object : OooO0O0<ApiResult<CollectRewardData>>() {})
         val header = response.OooO0O0()
         mPresenter.run {
             // When listView is null, the parsed result is dropped without any update.
             listView?.updateHeader(header)
         }
     }
}
