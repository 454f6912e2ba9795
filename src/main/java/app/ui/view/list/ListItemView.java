/*
 * Declares one data callback, showing an AchievementItemData with a hint string, plus navigation
 * and Context access re-declared from MvpView.
 */
package app.ui.view.list;

import app.base.mvp.MvpView;
import app.data.model2.AchievementItemData;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

/**
 * ListItemView - 列表项 View 接口
 */
public interface ListItemView extends MvpView {
    // Navigation
    @Override
    void startActivity(ActivityRef<?> target, Bundle data);

    void showAchievementItem(AchievementItemData data, String hint);

    // Context
    @Override
    Context getContext();
}
