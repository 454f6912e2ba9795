/*
 * Reloads the user center on pull-to-refresh. It asks the fragment's presenter to load its data
 * again and rebinds the user center banner against the fragment's lifecycle.
 */
package app.ui.usercenter;

import kotlin.jvm.internal.Intrinsics;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.ui.binding.BannerPageBinding;
import app.cyratra.utils.BannerHelper;

import com.android.youzhuan.v2.presenter.user.UserCenterPresenter;

public final class UserCenterRefreshListener implements OnRefreshListener {
    public final /* synthetic */ UserCenterFragment fragment;

    public UserCenterRefreshListener(UserCenterFragment userCenterFragment) {
        this.fragment = userCenterFragment;
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        UserCenterFragment fragment = this.fragment;
        int i = UserCenterFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        ((UserCenterPresenter) fragment.getPresenter()).loadData();
        // The banner is rebound right after loadData is called, without waiting for that load.
        // Passing the fragment's Lifecycle ties the binding to the fragment.
        BannerHelper.INSTANCE.bindBanner(fragment.getLifecycle(), BannerHelper.BannerPosition.USER_CENTER, ((BannerPageBinding) fragment.getBinding()).banner, null);
    }
}
