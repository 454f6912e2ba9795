/*
 * Loads the new-user task list over HTTP in the view's lifecycle scope. A usable result goes to
 * the view, and anything else counts as not a new user.
 */
package com.android.youzhuan.v2.presenter.task

import app.data.model.ApiResult
import app.data.model2.NewUserTaskData
import app.net.http.BaseResultParser
import core.app.main.net.defaultErrorHandler
import app.project.main.ui.view.task.NewUserTaskView
import app.task.serial.AppContext
import rxhttp.wrapper.param.RxHttp
import com.android.youzhuan.base.base.BasePresenter

/**
 * 新人福利
 */
class NewUserTaskPresenter(view: NewUserTaskView) : BasePresenter<NewUserTaskView>(view) {

    fun getNewUserTaskList() {
        view?.getLifeScope()?.launch({
            val request = RxHttp.get("/v2/task/newuser/index")
            val response = AppContext.request(request, NewUserTaskListResultType()).await()
            val data = response.data
            // A non-ok response or a null payload both call onNotNewUser. A thrown error goes only
            // to defaultErrorHandler and calls neither view method.
            if (response.isOk() && data != null) {
                view?.bindData(data)
            }else{
                view?.onNotNewUser()
            }
        }, onError = defaultErrorHandler)
    }

    class NewUserTaskListResultType : BaseResultParser<ApiResult<NewUserTaskData>>()
}
