/*
 * Claims an achievement reward by posting the item's id in a form. On an ok result, it asks the
 * presenter to reload the achievement list and user info, then tells the view which item and key
 * were received.
 */
package app.presenter.user.verify

import app.data.model2.AchievementItemData
import app.core.common.data.model.BaseResult
import app.net.http.BaseResultParser
import com.android.youzhuan.v2.presenter.user.AchievementPresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 领取成就奖励
 */
class AchievementTask(
    private val achievementItem: AchievementItemData,
    private val presenter: AchievementPresenter,
    private val achievementKey: String,
) {

    suspend fun run() {
        val request = RxHttp.postForm("/v2/user/achievement/receive").apply {
            add("id", achievementItem.id)
        }

        val achievementDataResult = request.toParser(AchievementTypeToken()).await()

        // A claim that is not ok triggers no reload and no view callback.
        if (achievementDataResult.isOk) {
            presenter.loadAchievementList()
            presenter.loadUserInfo()
            // The view is read after both loads are started.
            val view = presenter.view
            view?.onAchievementReceived(achievementItem, achievementKey)
        }
    }

    class AchievementTypeToken : BaseResultParser<BaseResult>()

}
