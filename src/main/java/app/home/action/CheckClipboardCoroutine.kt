/*
 * Posts the supplied form parameters to the clipboard share-key check endpoint and, when the reply
 * is ok, routes to its target URL using the view's context. invoke just delegates to
 * checkClipBoard, so an instance can serve as a coroutine block.
 */
package app.home.action

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.data.model.ClipboardShareKeyResult
import app.net.http.BaseResultParser
import app.sync.util.CommonUtils
import com.android.youzhuan.v2.presenter.home.HomePresenterV3
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 检查剪切板口令 Coroutine
 */
class CheckClipboardCoroutine(
    private val params: HashMap<String, String>,
    private val presenter: HomePresenterV3
) : suspend (CoroutineScope) -> Unit {

    /** The launch form: completion is unused, the launching coroutine supplies its own. */
    constructor(params: HashMap<String, String>, presenter: HomePresenterV3, completion: Continuation<*>?) :
        this(params, presenter)

    override suspend fun invoke(scope: CoroutineScope) = checkClipBoard()

    suspend fun checkClipBoard() {
        val request = RxHttp.postForm("/v2/component/check_clipboard_share_key")
        request.addAll(params)
        val response = request.toParser(ShareKeyResponseType()).await()
        
        if (response.isOk()) {
            // A null view or context skips routing, so a detached screen never navigates.
            val context = presenter.view?.getContext()
            // target_type 0 means there is nothing to open
            if (context != null && response.getData()?.target_type != 0) {
                // Null data or a null target_url also skip routing.
                response.getData()?.target_url?.let { CommonUtils.parseRouteUrl(context, it) }
            }
        }
    }

    private class ShareKeyResponseType : BaseResultParser<ClipboardShareKeyResult>()
}
