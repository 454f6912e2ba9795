package app.ui.view.list;

import app.base.mvp.MvpView;
import app.data.model.ListDataItem;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

/**
 * ListDataView - 列表数据 View 接口
 */
public interface ListDataView extends MvpView {
    // Navigation
    @Override
    void startActivity(ActivityRef<?> target, Bundle data);

    // List-specific: show list data
    void showListData(List<ListDataItem> data);

    // Context
    @Override
    Context getContext();
}
