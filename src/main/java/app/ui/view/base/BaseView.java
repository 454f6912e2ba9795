/*
 * Declares the callbacks for a loading state, an auth failure and a message paired with a code,
 * and re-declares MvpView's navigation and Context access.
 */
package app.ui.view.base;

import app.base.mvp.MvpView;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

/**
 * BaseView - 通用 View 接口
 */
public interface BaseView extends MvpView {
    void showLoading();

    void onAuthFailed();

    void showMessage(String code, String message);

    // Navigation
    @Override
    void startActivity(ActivityRef<?> target, Bundle data);

    // Context
    @Override
    Context getContext();
}
