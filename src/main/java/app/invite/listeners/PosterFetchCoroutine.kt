/*
 * Fetches the invite posters for the activity's activityId and passes their picture infos to
 * generatePosters. fetchPoster suspends on the request and touches the activity only after a
 * successful response. PosterFetchCoroutine wraps that call as a suspend block so a coroutine
 * launcher can run it.
 */
package app.invite.listeners

import app.data.model.BaseResponse
import app.net.http.BaseResultParser
import com.android.youzhuan.v2.activity.invite.InvitePosterV2Activity
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun InvitePosterV2Activity.fetchPoster() {
    val params = mapOf("activity_id" to activityId)
    val request = RxHttp.postForm("/v2/component/share_download_url")
    request.addAll(params)
    // await suspends until the parsed BaseResponse arrives.
    val response = request.toParser(object : BaseResultParser<BaseResponse>() {}).await()
    // When the response is not ok, neither hideLoading nor generatePosters runs.
    if (response.isOk()) {
        hideLoading()
        val immutableList = response.data?.list?.map { it.pic_info }
        // A null data or list passes null here, not an empty list.
        generatePosters(if (immutableList != null) immutableList.toMutableList() else null)
    }
}

/** The launch form of fetchPoster for Java callers: completion is unused, the launching coroutine supplies its own. */
class PosterFetchCoroutine(private val activity: InvitePosterV2Activity) : suspend (CoroutineScope) -> Unit {

    constructor(activity: InvitePosterV2Activity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = activity.fetchPoster()
}
