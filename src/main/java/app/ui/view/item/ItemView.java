/*
 * Declares callbacks that hand the view invite statistics, share info and an invite list, plus a
 * request to show the share code, with navigation and Context access re-declared from MvpView.
 */
package app.ui.view.item;

import app.base.mvp.MvpView;
import app.data.model.InviteListResult;
import app.data.model.InviteStatsResult;
import app.data.model.UserShareInfo;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

/**
 * ItemView - 邀请信息 View 接口
 */
public interface ItemView extends MvpView {
    /**
     * 显示邀请统计
     */
    void showInviteStats(InviteStatsResult data);

    /**
     * 显示用户分享信息
     */
    void showShareInfo(UserShareInfo data);

    /**
     * 显示邀请列表
     */
    void showInviteList(InviteListResult data);

    /**
     * Takes no data, so the implementation must get the code it shows on its own.
     */
    void showShareCode();

    // Navigation
    @Override
    void startActivity(ActivityRef<?> target, Bundle data);

    // Context
    @Override
    Context getContext();
}
