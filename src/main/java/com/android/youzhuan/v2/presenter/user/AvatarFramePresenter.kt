/*
 * Loads avatar frames and equips or removes one for a ListDataView, running each request in the
 * view's lifecycle scope. A loaded list goes straight to showListData. A successful update shows a
 * toast, posts AvatarFrameChangedEvent on the default EventBus and reloads the list. Failures of
 * either request go to AdConstants.defaultOnError.
 */
package com.android.youzhuan.v2.presenter.user

import app.net.http.AdConstants
import app.share.model.AvatarFrameChangedEvent
import app.sync.util.CommonUtils
import app.ui.view.list.ListDataView
import com.android.youzhuan.base.base.BasePresenter
import org.greenrobot.eventbus.EventBus
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class AvatarFramePresenter(view: ListDataView) : BasePresenter<ListDataView>(view) {

    fun getAvatarFrameList() {
        view?.lifeScope?.launch(
            {
                val response = RxHttp.get("/v2/user/headframelist")
                    .toParser(AvatarFrameListTypeToken())
                    .await()
                // When the result is not OK, the view is left unchanged.
                if (response.isOk()) {
                    view?.showListData(response.data?.list)
                }
            },
            AdConstants.defaultOnError
        )
    }

    fun updateAvatarFrame(headFrameId: Int, X_Unequip: Boolean) {
        view?.lifeScope?.launch(
            {
                // X_Unequip true sends status 0 and false sends status 1, matching the two toasts
                // below.
                val status = if (X_Unequip) 0 else 1
                val params = mapOf(
                    Pair("head_frame_id", headFrameId),
                    Pair("status", status)
                )
                val response = RxHttp.postForm("/v2/user/updateheadframe")
                    .addAll(params)
                    .toParser(UpdateAvatarFrameTypeToken())
                    .await()
                if (response.isOk()) {
                    if (X_Unequip) {
                        CommonUtils.showToast("卸下头像成功")
                    } else {
                        CommonUtils.showToast("设置头像成功")
                    }
                    EventBus.getDefault().post(AvatarFrameChangedEvent())
                    // onFinally also reloads the list, whether or not the update succeeded.
                    getAvatarFrameList()
                }
            },
            AdConstants.defaultOnError,
            onFinally = { getAvatarFrameList() }
        )
    }
}
