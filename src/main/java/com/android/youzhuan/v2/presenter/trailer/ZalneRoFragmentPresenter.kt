/*
 * Pages the trailer game list for a given day by sending the running loaded count as the start
 * offset, and passes each page to the view. Subscribing or unsubscribing a game first runs the
 * WeChat bind check and sends the request only when that check passes.
 */
package com.android.youzhuan.v2.presenter.trailer

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import ui.base.dialog.BaseFragment
import com.android.youzhuan.base.base.BasePresenter
import app.ui.activitystack.Logger2
import app.data.model.GameHost
import app.net.http.AdConstants
import app.net.http.BaseResultParser
import app.trailer.task.TrailerSubscribeRequest
import app.ui.view.loading.LoadableView
import app.cyratra.utils.WechatBindChecker

class ZalneRoFragmentPresenter(view: LoadableView) : BasePresenter<LoadableView>(view) {
    /**
     * Offset for the next page request; it grows by each page's list size and returns to 0 when a
     * reset load is asked for.
     */
    private var loadedCount = 0

    fun getGameList(day: Int, reset: Boolean = false) {
        if (reset) {
            loadedCount = 0
        }

        view?.lifeScope?.launch({

            // Example: after two pages of 10 items, start is 20; a reset call sends 0 instead.
            val param = mapOf("day" to day, "start" to loadedCount)
            val request = RxHttp.get("/v2/task/trailer").apply { this.param.addAll(param) }.toParser(GameListTypeToken())

            val result = request.await()

            if (result.isOk) {
                // A null list adds nothing, so the next request repeats the same start.
                loadedCount += result.data?.list?.size ?: 0
                // more pages remain until the loaded count reaches the reported total
                view?.showTrailers(result.data?.list, reset, result.data?.total != loadedCount)
            }
        }, AdConstants.dispatcher) {
            view?.initView()
            // A reset load closes the refresh indicator; a paging load closes the load-more
            // indicator.
            if (!reset) view?.finishLoadMore() else view?.finishRefresh()
        }
    }

    fun toggleSubscription(gameId: String, subscribe: Boolean, day: Int) {
        Logger2.logInfo("subscribeGame")
        WechatBindChecker.check { code ->
            if (code != null && code != 0) {
                WechatBindChecker.show((view as BaseFragment<*, *>).fragmentManager)
            } else {
                view?.lifeScope?.launch(TrailerSubscribeRequest(gameId, day, subscribe, this, null), AdConstants.dispatcher)
            }
        }
    }

    class GameListTypeToken : BaseResultParser<GameHost>()
}
