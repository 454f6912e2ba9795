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
     * Both methods match ListHeaderView exactly, so one class can implement both interfaces with a
     * single pair.
     */
    void showUserCenter(UserCenterData userCenterData);
    void onLoadFailed();

    // Context
    @Override
    Context getContext();
}
