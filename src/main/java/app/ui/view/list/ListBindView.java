package app.ui.view.list;

import app.base.mvp.MvpView;
import app.data.model.SettingsResponse;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

/**
 * ListBindView - 列表绑定 View 接口
 */
public interface ListBindView extends MvpView {
    // Navigation
    @Override
    void startActivity(ActivityRef<?> target, Bundle data);

    // List-specific: show settings data
    void showSettings(SettingsResponse data);

    // Context
    @Override
    Context getContext();
}
