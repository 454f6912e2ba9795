/*
 * Fetches hot-search recommendations with a GET request and parses them with the nested parser.
 * Only when the result is ok does it pass a mutable copy of the list to the presenter's view.
 */
package app.search.task

import app.data.model.ApiResult
import app.data.model2.SearchRecommendData
import app.net.http.BaseResultParser
import app.task.serial.AppContext
import com.android.youzhuan.v2.presenter.search.SearchPresenter
import rxhttp.wrapper.param.RxHttp

class HotSearchRequest(
  private val presenter: SearchPresenter,
) {
  suspend fun loadHotSearch() {
    val request = RxHttp.get(
      "/v2/cpl/search/recommend"
    )

    val task = AppContext.request(
      request = request,
      parser = HotSearchTypeToken()
    )

    val result = task.await()

    if (result.isOk) {
      // A null data payload reaches the view as null, and nothing is shown if the presenter has no
      // view.
      presenter.view?.showHotSearch(result.data?.let { it.toMutableList() })
    }
  }

  class HotSearchTypeToken :
    BaseResultParser<ApiResult<List<SearchRecommendData>>>()
}
