package app.user.dialog.listener

import app.data.model.BaseResponse2
import app.net.http.BaseResultParser
import app.share.model.UserInfoUpdateEvent
import com.android.youzhuan.v2.dialog.user.ChooseGendarDialog
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlin.coroutines.Continuation

/**
 * Saves the chosen gender (fields holds "sex") to the profile. On success the screens showing the
 * profile reload it and the dialog closes; a refused change leaves the dialog open.
 */
class SubmitGenderTask(private val fields: Map<String, *>, private val dialog: ChooseGendarDialog) :
    suspend (CoroutineScope) -> Unit {

    /** The launch form for Java callers: completion is unused, the launching coroutine supplies its own. */
    constructor(fields: Map<String, *>, dialog: ChooseGendarDialog, completion: Continuation<*>?) : this(fields, dialog)

    override suspend fun invoke(scope: CoroutineScope) {
        val response = RxHttp.postForm("/v2/user/update").addAll(fields).toParser(SubmitGenderResult()).await()
        if (response.isOk) {
            EventBus.getDefault().post(UserInfoUpdateEvent())
            dialog.dismiss()
        }
    }

    class SubmitGenderResult : BaseResultParser<BaseResponse2>()
}
