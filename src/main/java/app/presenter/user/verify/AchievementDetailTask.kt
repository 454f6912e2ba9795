/*
 * Sends a form POST to claim an achievement by the item's id. When the parsed BaseResult reports
 * isOk, it passes the same item and key back to the presenter's view for display. When it does
 * not, nothing is shown.
 */
package app.presenter.user.verify

import app.data.model2.AchievementItemData
import app.core.common.data.model.BaseResult
import app.net.http.BaseResultParser
import com.android.youzhuan.v2.presenter.user.AchievementDetailPresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 领取成就奖励
 */
class AchievementDetailTask(
    private val achievementItem: AchievementItemData,
    private val presenter: AchievementDetailPresenter,
    private val achievementKey: String,
) {

    suspend fun run() {
        val request = RxHttp.postForm("/v2/user/achievement/receive").apply {
            add("id", achievementItem.id)
        }

        // Suspends until the response is parsed, so the view is only updated after the server
        // answers.
        val achievementDataResult = request.toParser(AchievementDetailTypeToken()).await()

        if (achievementDataResult.isOk) {
            // The view is nullable, so a detached view is skipped.
            presenter.view?.showAchievementItem(achievementItem, achievementKey)
        }
    }

    class AchievementDetailTypeToken : BaseResultParser<BaseResult>()

}
