/*
 * Declares the callbacks that hand this view a ContactConfig or an error, plus navigation and
 * Context access re-declared from MvpView.
 */
package app.ui.view.filter;

import app.base.mvp.MvpView;
import app.data.model.ContactConfig;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

/**
 * FilterView - 过滤页 View 接口
 */
public interface FilterView extends MvpView {
    // Navigation
    @Override
    void startActivity(ActivityRef<?> target, Bundle data);

    void showContactConfig(ContactConfig config);
    /**
     * The error arrives as a plain string, not an exception.
     */
    void showError(String error);

    // Context
    @Override
    Context getContext();
}
