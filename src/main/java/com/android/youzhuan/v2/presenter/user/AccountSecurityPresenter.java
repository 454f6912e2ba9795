package com.android.youzhuan.v2.presenter.user;

import com.android.youzhuan.base.base.BasePresenter;

import app.cyratra.core.ui.contract.user.AccountSecurityView;

/**
 * 账号与安全: the page's requests (app.presenter.user.verify.UserSettingsTask for the account
 * settings, ReqInfoTask for the user info) hand their answers to the view held here.
 */
public class AccountSecurityPresenter extends BasePresenter<AccountSecurityView> {

    public AccountSecurityPresenter(AccountSecurityView view) {
        super(view);
    }
}
