/*
 * Fetches a month's sign-in calendar and turns the sign-in reminder on or off over HTTP, each
 * request running in the view's lifecycle scope. Both methods build an RxHttp request, send it
 * through AppContext.request with a parser type, await the result and check isOk before calling
 * the view. Each view call is skipped when the view is null.
 */
package com.android.youzhuan.v2.presenter.task

import app.net.http.BaseResultParser
import core.app.main.net.defaultErrorHandler
import core.app.main.net.errorHandler
import app.data.model.ApiResult
import app.data.model.BaseResponse2
import app.data.model2.SignCalendarResultData
import com.app.client.ui.contract.task.DailySignView
import app.task.serial.AppContext
import rxhttp.wrapper.param.RxHttp
import app.sync.util.CommonUtils
import com.android.youzhuan.base.base.BasePresenter

/**
 * 日常签到
 */
class DailySignPresenter(view: DailySignView) : BasePresenter<DailySignView>(view) {

    fun getMonthSignCalendar(month:String) {
        // onRewardDialogDismissed sits in onFinally, so it runs after success, a non-ok response
        // or a thrown error alike.
        view?.getLifeScope()?.launch({
            val request = RxHttp.get("/v2/task/sign/index")
            request.param.add("month", month)
            val response = AppContext.request(request,MonthSignResultType()).await()
            if (response.isOk()) {
                view?.bindSignInfo(response.data)
            }
        }, onError = defaultErrorHandler, onFinally = {
            view?.onRewardDialogDismissed()
        })
    }

    fun switchSignRemind(isOpen:Int) {
        view?.getLifeScope()?.launch({
            val request = RxHttp.postForm("/v2/task/sign/remind")
            request.param.add("is_open", isOpen)
            val response = AppContext.request(request, SwitchSignRemindResultType()).await()
            if (response.isOk()) {
                // A value of 2 shows the enabled message; any other value shows the closed one.
                CommonUtils.showToast(if(isOpen == 2) "签到提醒设置成功！" else "签到提醒已关闭！")
                view?.onRemindSwitchResult(true)
            }else{
                view?.onRemindSwitchResult(false)
            }
        }, onError = errorHandler {
            // Errors report false too, so the view gets false for both a non-ok response and an
            // exception.
            view?.onRemindSwitchResult(false)
        })
    }

    class MonthSignResultType : BaseResultParser<ApiResult<SignCalendarResultData>>()
    class SwitchSignRemindResultType : BaseResultParser<BaseResponse2>()
}
