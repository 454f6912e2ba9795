package app.home.action

import OooOo0O.OooOOOO.OooO0oo.OooOo
import OooOo0O.OooOOOO.OooO0oo.oo0o0Oo
import app.task.serial.AppContext
import app.sync.util.CommonUtils

class FinishNewUserTask constructor(val typeId: Int) {

    suspend fun load() {
        val form = oo0o0Oo.OooO0oo("/v2/task/newuser/receive")
        // adds the type id to the form parameters of the request
        (form.OooO0oo as OooOo).OooOo00("type_id", typeId)
        val response = AppContext.get(form, FinishNewUserTypeToken()).OooO0O0()

        // Only an ok response shows the toast; a failed receive gives the user no message here.
        if (response.isOk) {
            CommonUtils.showToast("领取成功")
            //成功
        }
    }

}
