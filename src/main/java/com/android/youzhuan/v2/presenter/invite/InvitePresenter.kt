package com.android.youzhuan.v2.presenter.invite

import app.data.model.UserShareInfo
import app.data.model.InviteListResult
import app.data.model.InviteStatsResult
import com.android.youzhuan.base.base.BasePresenter
import ui.base.dialog.DialogView

/**
 * 邀请: the invite requests (presenter.invite.coroutines: profit, reward banner, share QR code)
 * hand their answers to the invite page held here.
 */
class InvitePresenter(view: View?) : BasePresenter<InvitePresenter.View>(view) {

    /** The invite page, or null once it is gone. */
    fun getView(): View? = view

    /**
     * What the invite page shows.
     */
    interface View : DialogView {
        fun onQrcodeInfo(info: UserShareInfo)

        fun onInviteRecordBannerList(result: InviteListResult)

        fun onInviteProfitInfo(result: InviteStatsResult)
    }
}
