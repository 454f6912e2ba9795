/*
 * Declares callbacks for a login outcome, a LoginResult or an error notice that carries no
 * details, next to the navigation and Context access re-declared from MvpView.
 */
package app.ui.view.base;

import app.base.mvp.MvpView;
import app.data.model.LoginResult;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

/**
 * DetailView - 详情页 View 接口
 */
public interface DetailView extends MvpView {
    // Navigation
    @Override
    void startActivity(ActivityRef<?> target, Bundle data);

    void onLoginResult(LoginResult result);
    void onLoginError();

    // Context
    @Override
    Context getContext();
}
