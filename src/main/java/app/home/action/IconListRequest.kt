package app.home.action

import app.data.model.ApiResult
import app.data.model2.BottomIconData
import app.net.http.BaseResultParser
import com.android.cyratra.v2.presenter.home.MainPresenter
import OooOOOo.OooOo0O.OooO0Oo.OooOO0O.OooOO0O
import OooOo0O.OooOOOO.OooO00o.OooO00o
import OooOo0O.OooOOOO.OooO0oo.oo0o0Oo

class IconListRequest(private val presenter: MainPresenter) {

    class IconListTypeToken : BaseResultParser<ApiResult<BottomIconData>>()

    /**
     * 协程方式请求数据
     */
    suspend fun load() {
        val param = oo0o0Oo.OooO0o("/v2/homepageicon")
        val result = (OooOO0O.o0000o0(param, IconListTypeToken()) as OooO00o<*>).OooO0O0() as ApiResult<BottomIconData>
        /**
         * The view is updated only on success, and data may still be null. If presenter.view is
         * null, the result is dropped.
         */
        if (result.isOk()) {
            presenter.view?.setOnLoad(result.data)
        }
    }
}
