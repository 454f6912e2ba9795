/*
 * Requests search suggestions related to a keyword with a GET request, sending the keyword as a
 * request parameter. When the result is ok, it passes the tips to the presenter's view together
 * with that same keyword, and other results are dropped.
 */
package app.search.task

import app.data.model.ApiResult
import app.data.model2.SearchRecommendData
import app.net.http.BaseResultParser
import app.task.serial.AppContext
import com.android.youzhuan.v2.presenter.search.SearchPresenter
import rxhttp.wrapper.param.RxHttp

class SearchTipRequest(
  private val keyword: String,
  private val presenter: SearchPresenter,
) {
  suspend fun loadSearchTip() {
    val request = RxHttp.get(
      "/v2/cpl/search/relation"
    )

    request.param.add("keyword", keyword)

    val task = AppContext.request(
      request, SearchTipRequest.SearchTipTypeToken()
    )

    val result = task.await()

    if (result.isOk) {
      // The tips are passed on as they arrive, so they may be null.
      presenter.view?.showSearchTips(key = keyword, tips = result.data)
    }
  }

  class SearchTipTypeToken :
    BaseResultParser<ApiResult<List<SearchRecommendData>>>()
}
