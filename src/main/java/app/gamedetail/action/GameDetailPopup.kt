/*
 * Requests the popup layer for a game detail and decides whether to show it. Nothing shows when
 * the guide flag is set, the data is null or the image URL is empty. A number of 0 means no limit;
 * otherwise a daily MMKV counter caps how often it shows.
 */
package app.gamedetail.action

import android.text.TextUtils
import app.data.model.ItemResponse
import app.device.identity.DateFormats
import app.net.coroutine.ParserAwait
import rxhttp.wrapper.param.RxHttp
import app.newuser.guide.NewUserTaskGuide
import app.storage.AppConfig
import app.task.serial.AppContext
import com.android.youzhuan.v2.presenter.gamedetail.GameDetailPresenter
import java.util.Date

suspend fun reqDetailPopup(gameId: String, presenter: GameDetailPresenter) {
    val method = PopupCallback()
    val http = RxHttp.get("/v2/other/layer/game")
    http.param.add("detail_id", gameId)
    val result = (AppContext.toParser(http, method) as ParserAwait<*>).await() as ItemResponse
    // This check runs after the request finishes, so the request is sent even when the popup will
    // be suppressed.
    if (NewUserTaskGuide.gameListOpened) return
    val data = result.data ?: return
    if (!TextUtils.isEmpty(data.img_url)) {
        if (data.number == 0) {
            presenter.view?.showPopup(data.img_url, data.url)
        } else {
            val date = DateFormats.dateFormat().format(Date())
            // Counts how often this popup was shown on the current day
            val key = "game_detail_popup_${data.id}$date"
            val showTimes = AppConfig.INSTANCE.mmkv.decodeInt(key, 0)
            if (showTimes < data.number) {
                AppConfig.INSTANCE.mmkv.encode(key, showTimes + 1)
                presenter.view?.showPopup(data.img_url, data.url)
            }
        }
    }
}
