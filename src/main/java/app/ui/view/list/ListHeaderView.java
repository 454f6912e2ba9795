/*
 * Declares callbacks that show a UserCenterData or report a load failure without a cause, plus
 * navigation and Context access re-declared from MvpView.
 */
package app.ui.view.list;

import app.base.mvp.MvpView;
import app.data.model2.UserCenterData;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

/**
 * ListHeaderView - 列表头部 View 接口
 */
public interface ListHeaderView extends MvpView {
    // Navigation
    @Override
    void startActivity(ActivityRef<?> target, Bundle data);

    void showUserCenter(UserCenterData userCenterData);
    void onLoadFailed();

    // Context
    @Override
    Context getContext();
}
