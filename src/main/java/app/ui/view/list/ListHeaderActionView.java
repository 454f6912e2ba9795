package app.ui.view.list;

import app.base.mvp.MvpView;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

/**
 * ListHeaderActionView - 列表头部操作 View 接口
 */
public interface ListHeaderActionView extends MvpView {
    // Navigation
    @Override
    void startActivity(ActivityRef<?> target, Bundle data);

    void onVerifySuccess();
    /**
     * Shows the server's message before the name and ID card are submitted; confirming submits
     * the given name and idCard.
     */
    void showWarningDialog(String message, String name, String idCard);

    // Context
    @Override
    Context getContext();
}
