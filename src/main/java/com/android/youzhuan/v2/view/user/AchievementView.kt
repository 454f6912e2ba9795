package com.android.youzhuan.v2.view.user

import app.data.model2.AchievementData
import app.data.model2.AchievementItemData
import app.data.model2.UserCenterData

/**
 * The achievement page as its presenter sees it.
 */
interface AchievementView {
    /** The user's header: avatar, frame, level, name, gender. */
    fun showUserInfo(data: UserCenterData?)

    /** The achievement groups, split on screen into obtained and not yet obtained. */
    fun showAchievements(list: MutableList<AchievementData>?)

    /** An achievement was just obtained; `from` names where it was earned. */
    fun showAchievementGotDialog(achievement: AchievementItemData, from: String?)
}
