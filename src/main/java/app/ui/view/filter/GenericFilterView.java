package app.ui.view.filter;

import app.ui.state.view.PageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

/**
 * GenericFilterView - 通用过滤 View 接口
 * 继承 PageView，提供泛型支持的列表结果展示
 */
public interface GenericFilterView<T> extends PageView {
    /**
     * The wildcard lets a list of any subtype of T be passed as is, without copying it into a List
     * of T.
     */
    void showResult(List<? extends T> data);

    void showError(Object error);

    void showFirstPage(List<? extends T> data);

    /** Replaces the shown items (the first page). */
    void setData(List<? extends T> data);

    /** Adds the items of a further page after the shown ones. */
    void appendData(List<? extends T> data);

    /** Shows the page-level part of an answer (totals, header values) beside the list. */
    void renderValue(Object data);

    BaseQuickAdapter<T, ? extends BaseViewHolder> getListAdapter();

    void onResult(Object o);

    void reload();

    void refreshData();

    void startActivity(ActivityRef<?> target, Bundle data);

    @Override
    Context getContext();
}
