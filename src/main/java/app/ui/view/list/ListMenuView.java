package app.ui.view.list;

import app.base.mvp.MvpView;
import app.data.model2.UserCenterData;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

/**
 * ListMenuView - 列表菜单 View 接口
 */
public interface ListMenuView extends MvpView {
    // Navigation
    @Override
    void startActivity(ActivityRef<?> target, Bundle data);

    /**
     * Shows the loaded user center (null when the answer held none), then ends the refresh.
     */
    void bindUserInfo(UserCenterData userCenterData);
    void startBanner();

    // Context
    @Override
    Context getContext();
}
