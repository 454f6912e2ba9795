package app.ui.view.list;

import app.ui.state.view.PageHost;

import app.ui.view.state.StateView;
import app.data.model2.MessageTypeData;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

/**
 * ListBaseView - 列表基类 View 接口
 * 继承 StateView
 */
public interface ListBaseView extends StateView, PageHost {
    // Navigation
    @Override
    void startActivity(ActivityRef<?> target, Bundle data);

    // List-specific: show list data
    void showMessageTypes(List<MessageTypeData> data);

    // Context
    @Override
    Context getContext();
}
