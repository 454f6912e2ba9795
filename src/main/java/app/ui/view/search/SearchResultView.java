/*
 * Extends the PageView from app.ui.state.view, not the one in app.ui.view.base, adding callbacks
 * for sort categories, a sort list and game items.
 */
package app.ui.view.search;

import app.ui.state.view.PageView;
import app.data.model2.MyGameSortData;
import app.data.model2.MyGameItemData;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

/**
 * SearchResultView - 搜索结果页 View 接口
 * 继承 PageView
 */
public interface SearchResultView extends PageView {
    // Navigation
    void startActivity(ActivityRef<?> target, Bundle data);

    /**
     * Both sort callbacks take List<MyGameSortData>; only the method chosen tells categories from
     * list.
     */
    void showSortCategories(List<MyGameSortData> data);
    void showSortList(List<MyGameSortData> data);
    void showGameItems(List<MyGameItemData> data, boolean append);

    // Context
    @Override
    Context getContext();
}
