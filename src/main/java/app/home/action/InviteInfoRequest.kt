package app.home.action

import app.data.model.ApiResult
import app.data.model.InviteInfoData
import app.net.http.BaseResultParser
import com.android.cyratra.v2.presenter.home.MainPresenter
import OooOOOo.OooOo0O.OooO0Oo.OooOO0O.OooOO0O
import OooOo0O.OooOOOO.OooO00o.OooO00o
import OooOo0O.OooOOOO.OooO0oo.oo0o0Oo

class InviteInfoRequest(private val presenter: MainPresenter) {

    class InviteInfoTypeToken : BaseResultParser<ApiResult<InviteInfoData>>()

    /**
     * 协程方式请求数据
     */
    suspend fun load() {
        val param = oo0o0Oo.OooO0o("/v2/invitenew/home")
        val result = (OooOO0O.o0000o0(param, InviteInfoTypeToken()) as OooO00o<*>).OooO0O0() as ApiResult<InviteInfoData>
        /**
         * The footer is set only on success, and data may still be null. A null presenter.view
         * drops the result without updating anything.
         */
        if (result.isOk()) {
            presenter.view?.setFooterState(result.data)
        }
    }
}
