package app.home.action

import app.data.model.BaseResponse2
import OooOOOo.OooOo0O.OooO0Oo.OooOO0O.OooOO0O
import OooOo0O.OooOOOO.OooO.OooO0O0
import OooOo0O.OooOOOO.OooO00o.OooO00o
import OooOo0O.OooOOOO.OooO0oo.OooOo
import OooOo0O.OooOOOO.OooO0oo.oo0o0Oo

class WarningStatusUpdateRequest(private val gameIds: List<Int>) {

    class WarningStatusTypeToken : OooO0O0<BaseResponse2>()

    /**
     * 协程方式请求数据
     */
    suspend fun update() {
        val param = oo0o0Oo.OooO0oo("/v2/cpl/remind/updatestatus")
        /**
         * The ids are sent as one comma-separated value. For example, [3, 7, 12] is sent as
         * "3,7,12".
         */
        val ids = gameIds.joinToString(",")
        (param.OooO0oo as OooOo).OooOo00("game_ids", ids)
        (OooOO0O.o0000o0(param, WarningStatusTypeToken()) as OooO00o<*>).OooO0O0() as BaseResponse2
    }
}
