/*
 * Posts a like or unlike for an advert and reports the outcome through setLoadingMore: true on
 * code 0, false otherwise. LikeGame wraps the same call as a suspend block over a CoroutineScope.
 * Its continuation argument is ignored.
 */
package app.gamedetail.action

import app.data.model.BaseResponse2
import app.net.coroutine.ParserAwait
import app.net.http.FormRequestParam
import rxhttp.wrapper.param.RxHttp
import app.task.serial.AppContext
import com.android.youzhuan.v2.presenter.gamedetail.GameDetailPresenter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun like(advertId: String, isLike: Boolean, presenter: GameDetailPresenter) {
    // The server receives "1" for like and "0" for unlike.
    val like = if (isLike) "1" else "0"
    val map = mapOf(
        Pair("advert_id", advertId),
        Pair("is_like", like)
    )
    val callback = LikeCallback()
    val http = RxHttp.postForm("/v2/task/collect/update")
    val form = http.param as FormRequestParam
    form.addAll(map)
    val result = (AppContext.toParser(http, callback) as ParserAwait<*>).await() as BaseResponse2
    // This tests code == 0 directly, unlike the feedback calls, which use isOk().
    if (result.code == 0) {
        presenter.view?.setLoadingMore(true)
    } else {
        presenter.view?.setLoadingMore(false)
    }
}

/**
 * The like toggle as a coroutine block, for the Java callers that launch it in a scope.
 */
class LikeGame(
    private val advertId: String,
    private val isLike: Boolean,
    private val presenter: GameDetailPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument goes unused; this only forwards the stored fields to like.
     */
    override suspend fun invoke(scope: CoroutineScope) = like(advertId, isLike, presenter)
}
