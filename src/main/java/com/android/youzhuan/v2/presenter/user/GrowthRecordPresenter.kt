/*
 * Pages through growth value or points history for a GenericFilterView, keeping the page to fetch
 * next in nextPage between calls. With refresh false, a call starts again at page 0 and replaces
 * the list. With refresh true, it requests the stored page. Errors go through NetworkErrorMapper,
 * and refreshData and reload run on the view after every attempt.
 */
package com.android.youzhuan.v2.presenter.user

import app.data.model2.GrowthRecordData
import app.net.http.NetworkErrorMapper
import app.ui.state.view.ViewType
import app.ui.view.filter.GenericFilterView
import com.android.youzhuan.base.base.BasePresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 成长值、积分记录
 */
class GrowthRecordPresenter(view: GenericFilterView<GrowthRecordData>) :
    BasePresenter<GenericFilterView<GrowthRecordData>>(view) {

    /**
     * Page to request next. When it is 0, results replace the list instead of being appended.
     */
    var nextPage = 0


    fun getGrowthRecord(type: Int, refresh: Boolean) {
        view?.lifeScope?.launch(
            {
                if (!refresh) nextPage = 0
                val params = mapOf(
                    Pair("page", nextPage),
                    Pair("per_page", 20),
                )
                // Type 1 selects the growth log, and any other value selects the points log.
                val api = if (type == 1) {
                    "/v2/user/log/growth" // 成长值
                } else {
                    "/v2/user/log/integral"  // 积分
                }
                val listResponse = RxHttp.get(api).addAll(params)
                    .toParser(GrowthRecordTypeToken())
                    .await()
                // Only a first-page load switches the view to its common state.
                if (!refresh) view?.showState(ViewType.TYPE_COMMON)
                if (listResponse.isOk()) {
                    view?.renderValue(listResponse.data)
                    if (nextPage == 0) {
                        view?.setData(listResponse.data?.list)
                    } else {
                        view?.appendData(listResponse.data?.list)
                    }
                    // Example: page 0 returns next_page 2, so the next refresh call requests page
                    // 2 and appends. A missing next_page becomes 0, so the following load replaces
                    // the list.
                    nextPage = listResponse.data?.next_page ?: 0
                    view?.setLoading(listResponse.data?.noMore() == true)
                }
            },
            NetworkErrorMapper(view),
            onFinally = {
                view?.refreshData()
                view?.reload()
            },
        )
    }

}
