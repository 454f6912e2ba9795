/*
 * Loads the message type list from /v2/message/index and passes it to the view inside the view's
 * lifecycle scope. It does nothing unless the view is a DialogView with a non-null lifeScope. The
 * response is parsed by MessageTypeRequest, and errors are handed to a NetworkErrorMapper built on
 * the same view.
 */
package com.android.youzhuan.v2.presenter.user

import app.task.serial.AppContext
import app.net.http.NetworkErrorMapper
import ui.base.dialog.DialogView
import app.ui.state.view.ViewType
import app.ui.state.view.RefreshPage
import app.ui.view.list.ListBaseView
import rxhttp.wrapper.param.RxHttp

import com.android.youzhuan.base.base.BasePresenter

class MessageCenterPresenter(view: ListBaseView) : BasePresenter<ListBaseView>(view) {
    fun reqMessageTypeList() {
        var loadingView = ((view() as? DialogView) ?: return)
        val scope = (loadingView.lifeScope ?: return)
        scope.launch(
            {
                val result = AppContext.request(
                    RxHttp.get("/v2/message/index"),
                    MessageTypeRequest()
                ).await()
                // The layout switches to common before isOk is checked, so it changes even when
                // the result is not ok.
                view()?.showState(ViewType.TYPE_COMMON)
                if (result.isOk) {
                    view()?.showMessageTypes(result.data)
                }
            },
            NetworkErrorMapper(view())
        ) {
            (view() as? DialogView)?.initView()
            (view() as? RefreshPage)?.refreshData()
        }
    }
}
