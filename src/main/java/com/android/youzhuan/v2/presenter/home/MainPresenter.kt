package com.android.youzhuan.v2.presenter.home

import app.home.action.IconListRequest
import app.home.action.InviteInfoRequest
import com.android.youzhuan.base.base.BasePresenter
import com.android.youzhuan.v2.activity.common.MainActivity

/**
 * The main screen's presenter: loads the bottom bar's icons and the invite state.
 */
class MainPresenter(view: MainActivity) : BasePresenter<MainActivity>(view) {

    fun loadBottomIcons() {
        view?.getLifeScope()?.launch({ IconListRequest(this@MainPresenter).load() })
    }

    fun loadInviteInfo() {
        view?.getLifeScope()?.launch({ InviteInfoRequest(this@MainPresenter).load() })
    }
}
