/*
 * Contract for a refreshable page whose driving code fills banners, filters, tabs, the list, the
 * header, page info and the new-user task, updates items and switches to progress, network-error,
 * restriction or dialog states. As a PageView it also inherits reload, the loading flag, the
 * SmartRefreshLayout and the state-view methods that RefreshPage.PageViewHelper backs.
 */
package app.ui.state.refresh;

import app.data.model.DataResponse;
import app.data.model.HomeBtnData;
import app.data.model.HomeConfig;
import app.data.model.NoticeData;
import app.data.model.SearchBarAdData;
import app.data.model2.GameListItem;
import app.data.model2.HomeWarningData;
import app.data.model2.NewUserTaskData;
import app.data.model2.TemplateData;
import app.ui.state.view.PageView;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import kotlin.reflect.KClass;

public interface RefreshContentView extends PageView {
    void clearCache();

    void finishPage();

    @Override
    Context getContext();

    /**
     * This is a second loading control next to the inherited PageView.setLoading(boolean); the two
     * are separate methods.
     */
    void hideLoading();

    void setNewUserTask(NewUserTaskData newUserTaskData);

    void onRefreshDone();

    /** Runs the runnable on the page's view once it is laid out. */
    void postOnView(Runnable runnable);

    void scrollToTop();

    void setBanners(List<TemplateData> list);

    void setCurrentTab(int i);

    void setFilters(List<HomeBtnData> list);

    void setHeaderData(HomeWarningData homeWarningData);

    void setList(List<SearchBarAdData> list);

    void setPageInfo(DataResponse dataResponse);

    void setTabs(List<NoticeData> list);

    void showDialog(String str, String str2);

    void showFooter(HomeConfig homeConfig);

    void showNetworkError();

    void showProgress();

    void showRestrict();

    /**
     * Takes the same list-plus-boolean pair as RefreshListView.setItems.
     */
    void updateItems(List<GameListItem> list, boolean z);

    @Override
    void startActivity(KClass<?> activityClass, Bundle bundle);
}
