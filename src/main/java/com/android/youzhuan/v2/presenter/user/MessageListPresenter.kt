/*
 * Fetches message detail pages for one message type from /v2/message/detail, 20 items per page,
 * and renders them into a filter list view. nextPage carries the paging position between calls. A
 * call with keepState false restarts at page 0 and replaces the list. A call with keepState true
 * requests the page the server last returned and appends the items.
 */
package com.android.youzhuan.v2.presenter.user

import app.task.serial.AppContext
import app.data.model2.MessageDetailItemData
import app.net.http.NetworkErrorMapper
import ui.base.dialog.DialogView
import app.ui.state.view.ViewType
import app.ui.view.filter.GenericFilterView
import app.ui.state.view.RefreshPage
import rxhttp.wrapper.param.RxHttp

import com.android.youzhuan.base.base.BasePresenter

class MessageListPresenter(view: GenericFilterView<MessageDetailItemData>) : BasePresenter<GenericFilterView<MessageDetailItemData>>(view) {

    /**
     * Page index for the next request, taken from next_page in each ok response.
     */
    var nextPage: Int = 0

    fun getMsgList(type:String,keepState:Boolean) {
        val scope = ((view() as? DialogView)?.lifeScope ?: return)
        scope.launch(
            {
                if (!keepState) {
                    nextPage = 0
                }
                val params = mapOf(
                    "page" to nextPage,
                    "per_page" to 20,
                    "message_type" to type
                )
                val result = AppContext.request(
                    RxHttp.get("/v2/message/detail").addAll(params),
                    MessageListRequest()
                ).await()
                // Only a fresh load switches the layout to common, so paging leaves the current
                // state alone.
                if (!keepState){
                    view()?.showState(ViewType.TYPE_COMMON)
                }

                if (result.isOk) {
                    view()?.renderValue(result.data)
                    // The first page replaces the list, later pages are appended
                    if (nextPage == 0) {
                        view()?.setData(result.data?.list)
                    }else{
                        view()?.appendData(result.data?.list)
                    }
                    // A missing next_page sets this to 0. The next keepState call then requests
                    // page 0 and replaces the list instead of appending.
                    nextPage = (result.data?.next_page ?: 0);
                    // The loading flag comes from noMore(), and is false when data is null.
                    view()?.setLoading(result.data?.noMore() ?: false)
                }
            },
            NetworkErrorMapper(view())
        ) {
            (view() as? DialogView)?.initView()
            (view() as? RefreshPage)?.refreshData()
            (view() as? GenericFilterView<*>)?.reload()
        }
    }

}
