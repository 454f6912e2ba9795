/*
 * Declares callbacks for an achievement list, the user center and one achievement item with a
 * hint, next to navigation and Context access re-declared from MvpView.
 */
package app.ui.view.list;

import app.base.mvp.MvpView;
import app.data.model2.AchievementItemData;
import app.data.model2.AchievementData;
import app.data.model2.UserCenterData;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

/**
 * ListSelectView - 列表选择 View 接口
 */
public interface ListSelectView extends MvpView {
    // Navigation
    @Override
    void startActivity(ActivityRef<?> target, Bundle data);

    void showAchievements(List<AchievementData> data);
    void showUserCenter(UserCenterData data);
    /**
     * Same signature as in ListItemView, so one class can implement both interfaces with a single
     * method.
     */
    void showAchievementItem(AchievementItemData data, String hint);

    // Context
    @Override
    Context getContext();
}
