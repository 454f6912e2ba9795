package app.home.action

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.RxHttp
import rxhttp.toParser
import app.sync.util.CommonUtils

class FinishNewUserTask constructor(val typeId: Int) : suspend (CoroutineScope) -> Unit {

    /** The launch form: completion is unused, the launching coroutine supplies its own. */
    constructor(typeId: Int, completion: Continuation<*>?) : this(typeId)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val form = RxHttp.postForm("/v2/task/newuser/receive")
        // adds the type id to the form parameters of the request
        (form.param as FormParam).add("type_id", typeId)
        val response = form.toParser(FinishNewUserTypeToken()).await()

        // Only an ok response shows the toast; a failed receive gives the user no message here.
        if (response.isOk) {
            CommonUtils.showToast("领取成功")
            //成功
        }
    }

}
