/*
 * Declares callbacks that deliver two separate user models, UserData and UserInfo2, to the view,
 * next to navigation and Context access re-declared from MvpView.
 */
package app.ui.view.list;

import app.base.mvp.MvpView;
import app.data.model.UserInfo2;
import app.data.model.UserData;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

/**
 * ListActionView - 列表操作 View 接口
 */
public interface ListActionView extends MvpView {
    // Navigation
    @Override
    void startActivity(ActivityRef<?> target, Bundle data);

    void showUserData(UserData data);
    void showUserInfo(UserInfo2 data);

    // Context
    @Override
    Context getContext();
}
