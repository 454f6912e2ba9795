/*
 * Fetches game filter tags and passes them to a refreshable view, which must also be a DialogView
 * for the cast that reaches lifeScope; refreshPage runs in onFinally on success, not-ok or error.
 */
package com.android.youzhuan.v2.presenter.home

import ui.base.dialog.DialogView
import app.cyratra.net.ErrorHandlers
import app.ui.state.refresh.RefreshHost
import com.android.youzhuan.base.base.BasePresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class GameListPresenter(view: RefreshHost) : BasePresenter<RefreshHost?>(view) {
    /**
     * 获取游戏标签
     */
    fun getGameTags() {
        (view as DialogView?)?.lifeScope?.launch(
            {
                // A GET with no parameters, whose body GameTagsTypeToken parses into an ApiResult.
                val result = RxHttp.get("/v2/cpl/filter")
                    .toParser(GameTagsTypeToken()).await()
                // A not-ok result skips the adapter, but onFinally still refreshes the page.
                if (result.isOk) {
                    view?.setAdapter(result.data)
                }
            },
            ErrorHandlers.DEFAULT,
            onFinally = {
                view?.refreshPage()
            }
        )
    }
}
