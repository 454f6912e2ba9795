/*
 * Loads the feedback list page by page for a filter view. A fresh load restarts at page 0 and
 * replaces the list, while later pages are appended. The server's next_page is kept in nextPage
 * for the following call, and onFinally refreshes and reloads the view.
 */
package com.android.youzhuan.v2.presenter.feedback

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import app.data.model.IssueListItem
import app.data.model.IssueRecordResponse
import app.net.http.BaseResultParser
import app.net.http.NetworkErrorMapper
import app.ui.state.view.ViewType
import app.ui.view.filter.GenericFilterView
import com.android.youzhuan.base.base.BasePresenter

class FeedbackListPresenter(
    view: GenericFilterView<IssueListItem>
) : BasePresenter<GenericFilterView<IssueListItem>>(view) {
    /**
     * Page to request next; a null or zero next_page from the server is stored as 0.
     */
    var nextPage = 0

    class FeedbackListResponseType : BaseResultParser<IssueRecordResponse>()

    fun getFeedbackList(type: String, loadMore: Boolean) {
        view?.lifeScope?.launch({
            if(!loadMore){
               nextPage = 0
            }
            val param = mapOf(
                "page" to nextPage,
                "status" to type,
                )
            val req =  RxHttp.get("v2/feedback")
            req.param.addAll(param)
            // attach the response parser to the request and await the parsed result
            val resp = req.toParser(FeedbackListResponseType()).await()
            if(!loadMore){
                view?.showState(ViewType.TYPE_COMMON)
            }
            if(resp.isOk()){
                view?.apply {
                    // This tests nextPage, not loadMore, so a load-more call made after the last
                    // page (nextPage 0) replaces the list.
                    if(nextPage == 0){
                        setData(resp.data?.list)
                    }else{
                        appendData(resp.data?.list)
                    }
                }
                nextPage = resp.data?.next_page ?:0
                // true when there is no further page
                view?.setLoading(resp.data?.next_page == 0 || resp.data?.next_page == null)
            }
        }, NetworkErrorMapper(view), onFinally = {
            view?.refreshData()
            view?.reload()
        })
    }
}
