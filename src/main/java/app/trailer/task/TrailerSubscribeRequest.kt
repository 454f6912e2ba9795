/*
 * Sends the advert id, day and cancel flag to the trailer endpoint and, when the result is ok,
 * sets the view's subscribed state. The class is itself a suspend function of a CoroutineScope, so
 * it can be launched directly, and invoke forwards to subscribe.
 */
package app.trailer.task

import app.data.model.BaseResponse2
import app.net.http.BaseResultParser
import app.task.serial.AppContext
import com.android.youzhuan.v2.presenter.trailer.ZalneRoFragmentPresenter
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class TrailerSubscribeRequest(
  private val  advertId: String,
  private val day: Int,
  private val isCancel: Boolean,
  private val presenter: ZalneRoFragmentPresenter,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) = subscribe()

  suspend fun subscribe() {

    // The cancel flag is sent as a number, so isCancel true gives is_cancel=1 and false gives 0.
    val params = mapOf(

      Pair("advert_id", advertId),
      Pair("day", day),
      Pair("is_cancel", if (isCancel) 1 else 0)

    )

    val request = RxHttp.get(
      "/v2/task/trailer/create"
    )

    request.param.addAll(params)

    val task = AppContext.request(
      request = request,
      parser = TrailerSubscribeRequest.TrailerSubscribeTypeToken()
    )
    val result = task.await()
    if (result.isOk) {
      // A successful cancel reports false and a successful subscribe reports true.
      presenter.view?.setSubscribed(!isCancel)
    }
  }

  class TrailerSubscribeTypeToken : BaseResultParser<BaseResponse2>()
}
