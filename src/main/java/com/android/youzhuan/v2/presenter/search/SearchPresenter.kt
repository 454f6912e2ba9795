package com.android.youzhuan.v2.presenter.search

import app.data.model.ApiResult
import app.data.model2.GameList
import app.data.model2.GameListItem
import app.data.model2.SearchRecommendData
import app.net.http.AdConstants
import app.net.http.BaseResultParser
import app.search.task.HotSearchRequest
import app.search.task.SearchTipRequest
import app.storage.AppConfig
import com.android.youzhuan.base.base.BasePresenter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import ui.base.dialog.DialogView

/**
 * 游戏搜索: hot searches, keyword tips, the local search history and the paged search result
 * (/v2/cpl/list with a keyword).
 */
class SearchPresenter(view: View?) : BasePresenter<SearchPresenter.View>(view) {

    /**
     * The page the next "load more" asks for; 0 once the last page has been read.
     */
    var nextPage: Int = 0

    /**
     * The keyword of the result being shown
     */
    var keyword: String = ""

    fun loadHotSearch() {
        view?.lifeScope?.launch({
            HotSearchRequest(this@SearchPresenter).loadHotSearch()
        }, AdConstants.ON_ERROR)
    }

    fun loadSearchTip(key: String) {
        if (key.isBlank()) {
            view?.showSearchTips(key = key, tips = null)
            return
        }
        view?.lifeScope?.launch({
            SearchTipRequest(key, this@SearchPresenter).loadSearchTip()
        }, AdConstants.ON_ERROR)
    }

    /**
     * Reads the saved history (newest first) and hands it to the view.
     */
    fun loadSearchHistory() {
        view?.showSearchHistory(readHistory())
    }

    /**
     * Searches games by keyword. A new search starts from the first page and is saved in the
     * history; loadMore asks for the next page of the current keyword.
     */
    fun search(key: String?, loadMore: Boolean) {
        val word = key?.trim() ?: ""
        if (word.isEmpty() && !loadMore) {
            return
        }
        if (!loadMore) {
            keyword = word
            nextPage = 0
            saveHistory(word)
        } else if (nextPage == 0) {
            view?.showSearchResult(null, true, true)
            return
        }
        val page = if (loadMore) nextPage else 0
        val query = keyword
        view?.lifeScope?.launch({
            val response = RxHttp.postJson("/v2/cpl/list")
                .add("keyword", query)
                .add("page", page)
                .add("per_page", PAGE_SIZE)
                .toParser(object : BaseResultParser<ApiResult<GameList>>() {})
                .await()
            if (response.isOk) {
                val data = response.data
                nextPage = data?.next_page ?: 0
                view?.showSearchResult(data?.list, loadMore, data?.noMore() ?: true)
            } else {
                view?.showSearchResult(null, loadMore, true)
            }
        }, AdConstants.ON_ERROR)
    }

    private fun readHistory(): MutableList<SearchRecommendData> {
        val saved = AppConfig.getSearchHistory()
        if (saved.isNullOrBlank()) {
            return mutableListOf()
        }
        return try {
            Gson().fromJson<MutableList<SearchRecommendData>>(saved, object : TypeToken<MutableList<SearchRecommendData>>() {}.type)
                ?: mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    private fun saveHistory(word: String) {
        val history = readHistory()
        history.removeAll { it.game_title == word }
        history.add(0, SearchRecommendData(null, word))
        while (history.size > MAX_HISTORY) {
            history.removeAt(history.size - 1)
        }
        AppConfig.setSearchHistory(Gson().toJson(history))
        view?.showSearchHistory(history)
    }

    /**
     * What the search page shows.
     */
    interface View : DialogView {
        fun showHotSearch(list: MutableList<SearchRecommendData>?)

        fun showSearchTips(key: String, tips: List<SearchRecommendData>?)

        fun showSearchHistory(list: MutableList<SearchRecommendData>)

        fun showSearchResult(list: List<GameListItem>?, loadMore: Boolean, noMore: Boolean)
    }

    companion object {
        const val PAGE_SIZE = 20

        const val MAX_HISTORY = 10

        /**
         * For Java callers written against the form with a default: mask bit 2 leaves loadMore
         * at false.
         */
        @JvmStatic
        fun `search$default`(presenter: SearchPresenter, key: String?, loadMore: Boolean, mask: Int) {
            presenter.search(key, if (mask and 2 != 0) false else loadMore)
        }
    }
}
