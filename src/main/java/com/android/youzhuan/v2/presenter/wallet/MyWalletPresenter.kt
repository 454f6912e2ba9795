/*
 * Posts a wallet records query for one page and type, then passes the parsed page to a DialogHost,
 * or asks it to refresh on a non-ok result or an error.
 */
package com.android.youzhuan.v2.presenter.wallet

import com.android.youzhuan.application.YouzhuanApplication
import com.android.youzhuan.base.base.BasePresenter
import app.net.http.AdConstants
import app.ui.host.DialogHost
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyWalletPresenter(view: DialogHost) : BasePresenter<DialogHost>(view) {

    //所有 钱 的支出 收入
    fun mineWalletTask(type: String, page: Int) {
        // pager is sent as an Int, and userID as the string form of the application's user id.
        val map = mapOf(
            "userID" to YouzhuanApplication.userId.toString(),
            "type" to type,
            "pager" to Integer.valueOf(page),
        )

        val coroutineScope = view?.getLifeScope() ?: return
        coroutineScope.launch({

            val result = RxHttp.postForm("20/userNew.php?act=wallet").addAll(map)
                .toParser(MyWalletTypeToken()).await()
            if (result.isOk()) {
                // Any nonzero isMore means more pages, for example 1 gives true and 0 gives false.
                view?.showDialog(result, result.isMore != 0)
            } else {
                view?.refresh()
            }

        }, AdConstants.toErrorHandler {
            view?.refresh()
        }, null, null)
    }
}
