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

    void onRequestFailed();
    /**
     * codeList arrives as one String, and splitting it into entries is left to the implementation.
     */
    void showDialog(String title, String content, String codeList);

    // Context
    @Override
    Context getContext();
}
