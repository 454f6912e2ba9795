package com.app.core.net

import app.net.http.AdConstants
import app.ui.state.view.PageHost
import app.ui.state.view.ViewType

/**
 * Error handler of a page's list request: reports the error like the default handler, then shows
 * the page's error state in place of the list.
 */
class ViewErrorHandler(private val view: PageHost?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        AdConstants.INSTANCE.invoke(e)
        view?.showState(ViewType.TYPE_SERVER_ERROR)
    }
}
