package com.android.youzhuan.v2.view.user;

import app.base.mvp.MvpView;
import app.data.model2.AchievementData;
import app.data.model2.AchievementItemData;
import app.data.model2.UserCenterData;

import java.util.List;

/**
 * The achievement page as its presenter sees it. As an MvpView it carries the life scope the
 * presenter's requests run in.
 */
public interface AchievementView extends MvpView {

    /** The user's header: avatar, frame, level, name, gender. */
    void showUserInfo(UserCenterData data);

    /** The achievement groups, split on screen into obtained and not yet obtained. */
    void showAchievements(List<AchievementData> list);

    /** An achievement's reward was just received; {@code from} names the achievement it belongs to. */
    void onAchievementReceived(AchievementItemData achievement, String from);

    /** Retries after a failed load. */
    void onRetry();
}
