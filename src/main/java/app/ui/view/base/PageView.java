/*
 * Declares callbacks for an auth failure, a message paired with a code and a LoginResponse, next
 * to the navigation and Context access re-declared from MvpView.
 */
package app.ui.view.base;

import app.base.mvp.MvpView;
import app.data.model.LoginResponse;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

/**
 * PageView - 页面级 View 接口
 */
public interface PageView extends MvpView {
    void onAuthFailed();

    void showMessage(String code, String message);

    // Navigation
    @Override
    void startActivity(ActivityRef<?> target, Bundle data);

    void onLoginResponse(LoginResponse response);

    // Context
    @Override
    Context getContext();
}
