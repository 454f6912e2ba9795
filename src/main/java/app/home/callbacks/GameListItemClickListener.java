/*
 * Click handler for a home warning entry that opens game pages, hides the search bar and asks the
 * presenter to update the warning status. It takes the game id list from the HomeWarningData, and
 * the binding and presenter from the HomeFragmentV3; both objects are fixed at construction. The
 * page opens before the status request is built, and the request runs only if the presenter's view
 * and its lifecycle scope are present.
 */
package app.home.callbacks;

import app.data.model2.HomeWarningData;
import app.ui.binding.HomeFragmentBinding;
import app.home.action.WarningStatusUpdateRequest;
import app.net.http.AdConstants;
import app.ui.state.refresh.RefreshContentView;

import kotlin.jvm.internal.Intrinsics;

import com.rxjava.rxlife.RxLifeScope;

import android.content.Context;
import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameBundleActivity;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.fragment.home.HomeFragmentV3;
import com.android.youzhuan.v2.presenter.home.HomePresenterV3;

import java.util.List;

public final class GameListItemClickListener implements View.OnClickListener {
    public final HomeWarningData gameGroup;
    public final HomeFragmentV3 fragment;

    public GameListItemClickListener(HomeWarningData homeWarningData, HomeFragmentV3 homeFragmentV3) {
        this.gameGroup = homeWarningData;
        this.fragment = homeFragmentV3;
    }

    @Override
    public final void onClick(View view) {
        HomeFragmentV3 homeFragmentV3 = this.fragment;
       Intrinsics.checkNotNullParameter(homeFragmentV3, "this$0");
        // Exactly one id opens that game's detail page with the id as a string, so [305] gives
        // "305". Any other size, including an empty list, opens the bundle page with all ids as an
        // int array.
        if (this.gameGroup.getGame_list().size() == 1) {
            Context context = this.fragment.getContext();
            GameDetailsV3Activity.Launcher.start(context, String.valueOf(this.gameGroup.getGame_list().get(0).intValue()));
        } else {
            GameBundleActivity.startWithGameIds(this.fragment.getContext(), kotlin.collections.CollectionsKt.toIntArray(this.gameGroup.getGame_list()));
        }
        View linearLayout = ((HomeFragmentBinding) homeFragmentV3.getBinding()).searchLayout;
       Intrinsics.checkNotNullExpressionValue(linearLayout, "mBinding.searchLayout");
       Intrinsics.checkNotNullParameter(linearLayout, "<this>");
        // 8 is View.GONE, so the search layout gives up its space instead of only turning
        // invisible.
        linearLayout.setVisibility(8);
        HomePresenterV3 homePresenterV3 = (HomePresenterV3) this.fragment.getPresenter();
        List<Integer> gameList = this.gameGroup.getGame_list();
        homePresenterV3.getClass();
       Intrinsics.checkNotNullParameter(gameList, "gameList");
        WarningStatusUpdateRequest warningStatusUpdateRequest = new WarningStatusUpdateRequest(gameList, null);
        RefreshContentView refreshContentView = (RefreshContentView) homePresenterV3.getView();
        if (refreshContentView != null) {
            RxLifeScope feedbackScheduler = refreshContentView.getLifeScope();
            if (feedbackScheduler != null) {
                // If the view or its scope is null, no request is sent and no error is raised.
                feedbackScheduler.launch(warningStatusUpdateRequest, AdConstants.DEFAULT_HANDLER, null, null);
            }
        }
    }
}
