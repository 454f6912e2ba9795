/*
 * Pull-to-refresh listener for the home screen that reloads its sections by calling the
 * presenter's request methods in a fixed order. It then sets up the banner and game feed observers
 * again on the same fragment. The new-user task list is requested twice unconditionally, and once
 * more when BaseConfig reports browse-time counting as enabled.
 */
package app.home.callbacks;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import config.store.BaseConfig;

import kotlin.jvm.internal.Intrinsics;

import com.android.youzhuan.v2.fragment.home.HomeFragmentV3;
import com.android.youzhuan.v2.presenter.home.HomePresenterV3;

public final class HomeRefreshListener implements OnRefreshListener {
    public final HomeFragmentV3 fragment;

    public HomeRefreshListener(HomeFragmentV3 homeFragmentV3) {
        this.fragment = homeFragmentV3;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        HomeFragmentV3 homeFragmentV3 = this.fragment;
       Intrinsics.checkNotNullParameter(homeFragmentV3, "this$0");
       Intrinsics.checkNotNullParameter(refreshLayout, "it");
        ((HomePresenterV3) homeFragmentV3.getPresenter()).getGameTemplate();
        ((HomePresenterV3) homeFragmentV3.getPresenter()).reqNoticeList();
        ((HomePresenterV3) homeFragmentV3.getPresenter()).loadHomeData(false);
        ((HomePresenterV3) homeFragmentV3.getPresenter()).getNewUserTaskList();
        ((HomePresenterV3) homeFragmentV3.getPresenter()).getHomeWarning();
        ((HomePresenterV3) homeFragmentV3.getPresenter()).getNewUserTaskList();
        // Observers are set up only after all the requests above have been issued.
        homeFragmentV3.observeBanner();
        homeFragmentV3.observeGameFeed();
        if (BaseConfig.isBrowseTimeCountEnabled()) {
            ((HomePresenterV3) homeFragmentV3.getPresenter()).getNewUserTaskList();
        }
    }
}
