/*
 * Loads invite earnings and paged invite records for an InviteAwardView and passes the parsed
 * results to it. Both requests run in the view's lifeScope, so the view must also be a DialogView
 * for the cast to succeed. Only the record request stops the view's refresh indicator, both on a
 * not-ok result and through its error handler.
 */
package com.android.youzhuan.v2.presenter.invite

import ui.base.dialog.DialogView
import app.cyratra.net.ErrorHandlers
import common.app.module.ui.contract.invite.InviteAwardView
import com.android.youzhuan.base.base.BasePresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class InviteAwardPresenter(view: InviteAwardView) : BasePresenter<InviteAwardView?>(view) {

    /**
     * 获取邀请收益
     */
    fun getInviteProfitInfo() {
        (view as DialogView?)?.lifeScope?.launch(
            {
                val params = mapOf("type" to 2)
                val result = RxHttp.postForm("/v2/invitenew/invite_profit").addAll(params)
                    .toParser(InviteProfitTypeToken()).await()
                if (result.isOk) {
                    view?.showSummary(result)
                }
            },
            ErrorHandlers.DEFAULT
        )
    }

    /**
     * 获取邀请记录
     */
    fun getMyInviteRecord(
        type: Int,
        start: Int,
        isRefresh: Boolean
    ) {
        (view as DialogView?)?.lifeScope?.launch(
            {
                // The length field fixes the page size at 20, while start and type come straight
                // from the caller.
                val params = mapOf(
                    "start" to start,
                    "length" to 20,
                    "type" to type
                )
                val result = RxHttp.postForm("/v2/invitenew/invited_record").addAll(params)
                    .toParser(InviteRecordTypeToken()).await()
                if (result.isOk) {
                    // The isRefresh flag is passed through unchanged for the view to act on.
                    view?.applyInviteList(result, isRefresh)
                } else {
                    view?.stopRefreshing()
                }
            },
            ErrorHandlers.wrap { view?.stopRefreshing() }
        )
    }
}
