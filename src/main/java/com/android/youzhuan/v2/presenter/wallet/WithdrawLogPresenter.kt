/*
 * Posts the withdrawal log query for one chgID, then passes the parsed PagedList to a ContentHost,
 * or asks it to retry.
 */
package com.android.youzhuan.v2.presenter.wallet

import com.android.youzhuan.base.base.BasePresenter
import app.net.http.AdConstants
import app.ui.host.ContentHost
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class WithdrawLogPresenter(view: ContentHost) : BasePresenter<ContentHost>(view) {
    fun getWithdrawLog(chgId: String) {

        // No request is made when the view or its scope is missing.
        val coroutineScope = view?.getLifeScope() ?: return
        coroutineScope.launch({

            val result = RxHttp.postForm("20/userNew.php?act=cashLog")
                .addAll(mapOf("chgID" to chgId))
                .toParser(WithdrawLogTypeToken())
                .await()
            if (result.isOk()) {
                view?.onDataLoaded(result)
            } else {
                // A non-ok result takes the same onRetry path as an error caught by the handler
                // below.
                view?.onRetry()
            }

        }, AdConstants.toErrorHandler {
            view?.onRetry()
        }, null, null)
    }
}
