/*
 * Fetches VIP levels and VIP point tasks by HTTP GET inside the view's lifecycle scope, and passes
 * the data of ok results to the view.
 */
package com.android.youzhuan.v2.presenter.user

import com.android.youzhuan.base.base.BasePresenter
import app.net.http.AdConstants
import app.ui.view.list.ListBatchView
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class VipPresenter(view: ListBatchView) : BasePresenter<ListBatchView>(view) {
    /**
     * 获取vip等级 列表数据
     */
    fun getVipLevelList() {
        // Returns silently if the view or its lifecycle scope is absent, so nothing is shown or
        // reported.
        val currentView = view ?: return

        val lifeScope = currentView.getLifeScope() ?: return

        lifeScope.launch({
            val result = RxHttp.get("/v2/user/level/list").toParser(VipLevelListToken()).await()
            if (result.isOk()) {
                // The view is read again after await, so a view that has become null gets nothing,
                // and a non-ok result reaches no view call.
                view?.showVipData(result.data)
            }
        }, AdConstants.DISPATCHER, null, {
            view?.onLoadFailed()
        })
    }

    /**
     * 获取vip积分 任务列表数据
     */
    fun getVipPointsTasks() {
        val currentView = view ?: return

        val lifeScope = currentView.getLifeScope() ?: return

        // Unlike getVipLevelList, no failure callback is passed here, so a failed load never
        // reaches the view.
        lifeScope.launch({
            val result = RxHttp.get("/v2/task/usercenter").toParser(VipTasksToken()).await()
            if (result.isOk()) {
                view?.showDailyTasks(result.data)
            }
        }, AdConstants.DISPATCHER, null, null)
    }
}
