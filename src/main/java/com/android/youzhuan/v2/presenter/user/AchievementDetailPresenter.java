package com.android.youzhuan.v2.presenter.user;

import com.android.youzhuan.base.base.BasePresenter;

import app.ui.view.list.ListItemView;

/**
 * 成就详情弹窗: the award request (app.presenter.user.verify.AchievementDetailTask) reports the
 * received award to the dialog held here.
 */
public class AchievementDetailPresenter extends BasePresenter<ListItemView> {

    public AchievementDetailPresenter(ListItemView view) {
        super(view);
    }
}
