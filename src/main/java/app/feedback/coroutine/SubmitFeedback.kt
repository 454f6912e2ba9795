/*
 * Sends a feedback report as a form post and closes the presenter's dialog when the server accepts
 * it. The arguments are flattened into one string map and added to the form param. The call then
 * suspends on the parser's await, and only an isOk() result changes the UI.
 */
package app.feedback.coroutine

import app.data.model.BaseResponse2
import app.net.coroutine.ParserAwait
import app.net.http.FormRequestParam
import rxhttp.wrapper.param.RxHttp
import app.task.serial.AppContext
import com.android.youzhuan.v2.presenter.feedback.WriteFeedbackPresenter

suspend fun submitFeedback(
    gameId: String,
    issueType: String,
    description: String,
    types: IntArray?,
    images: MutableList<String>?,
    gameAccount: String?,
    userGameAccount: String?,
    userGameId: String,
    userGameServer: String,
    presenter: WriteFeedbackPresenter
) {
    // Null stays null rather than becoming a string; for example, types [2, 5] become "2,5".
    val list = if (types == null) null else types.joinToString(",")
    val images1 = if (images == null) null else images.joinToString(",")
    // Use the second account when the first one is missing or blank
    val account = if (gameAccount.isNullOrBlank()) userGameAccount else gameAccount

    val map = mapOf(
        Pair("issue_game_id", gameId),
        Pair("issue_type", issueType),
        Pair("description", description),
        Pair("issue_data_types", list),
        Pair("images", images1),
        Pair("user_game_account", account),
        Pair("user_game_id", userGameId),
        Pair("user_game_server", userGameServer)
    )
    val callback = SubmitCallback()
    val http = RxHttp.postForm("/v2/feedback/add")
    // The cast assumes postForm carries a FormRequestParam; any other param type throws
    // ClassCastException.
    val form = http.param as FormRequestParam
    form.addAll(map)
    // Nothing here catches errors, so a failure from await or the cast reaches the caller.
    val result = (AppContext.toParser(http, callback) as ParserAwait<*>).await() as BaseResponse2
    if (result.isOk()) {
        // If the view is detached or the result is not ok, nothing happens.
        presenter.view?.dismissDialog()
    }
}
