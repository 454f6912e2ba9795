package app.home.action

import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.RxHttp
import app.task.serial.AppContext
import app.sync.util.CommonUtils

class FinishNewUserTask constructor(val typeId: Int) {

    suspend fun load() {
        val form = RxHttp.postForm("/v2/task/newuser/receive")
        // adds the type id to the form parameters of the request
        (form.param as FormParam).add("type_id", typeId)
        val response = AppContext.get(form, FinishNewUserTypeToken()).await()

        // Only an ok response shows the toast; a failed receive gives the user no message here.
        if (response.isOk) {
            CommonUtils.showToast("领取成功")
            //成功
        }
    }

}
