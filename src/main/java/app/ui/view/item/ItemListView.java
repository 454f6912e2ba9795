/*
 * Declares callbacks for a loading state, an InviteStatsResult and a GameItemData paired with a
 * showDialog flag, with navigation and Context access re-declared from MvpView.
 */
package app.ui.view.item;

import app.base.mvp.MvpView;
import app.data.model.GameItemData;
import app.data.model.InviteStatsResult;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

/**
 * ItemListView - 列表项 View 接口
 */
public interface ItemListView extends MvpView {
    void showLoading();

    // Navigation
    @Override
    void startActivity(ActivityRef<?> target, Bundle data);

    void showInviteStats(InviteStatsResult data);
    void showGameItem(GameItemData gameItemData, boolean showDialog);

    // Context
    @Override
    Context getContext();
}
