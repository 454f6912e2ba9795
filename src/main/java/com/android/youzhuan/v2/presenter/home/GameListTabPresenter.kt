package com.android.youzhuan.v2.presenter.home

import app.home.action.GameListTabAction
import app.home.action.GetGameListTask
import app.net.http.AdConstants
import app.ui.state.refresh.RefreshListView
import com.android.youzhuan.base.base.BasePresenter
import com.google.gson.JsonObject

/**
 * One tab of the game list: pages of /v2/cpl/list (app.home.action.GetGameListTask) for a game
 * type, sort order and filter labels.
 */
class GameListTabPresenter(view: RefreshListView?) : BasePresenter<RefreshListView>(view) {

    /** The page the next load asks for; 0 before the first page and after the last one. */
    @JvmField
    var next_page: Int = 0

    /** The tab page, or null once it is gone. */
    fun getView(): RefreshListView? = view

    /**
     * Loads a page of games. A refresh starts again from the first page; otherwise the next page
     * is appended.
     *
     * @param request game_type, sort_id and filter fields of the tab
     */
    fun loadGames(request: JsonObject, refresh: Boolean) {
        if (refresh) {
            next_page = 0
        }
        val page = request.deepCopy()
        page.addProperty("page", next_page)
        page.addProperty("per_page", PAGE_SIZE)
        view?.lifeScope?.launch(
            { GetGameListTask(page, refresh, this@GameListTabPresenter).load() },
            AdConstants.ON_ERROR,
            null,
            GameListTabAction(this)
        )
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
