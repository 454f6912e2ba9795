/*
 * Builds the settings list. initView attaches one listener, each receiving this activity, to the
 * back icon and to each row. It then shows or hides the logout text and the profile and
 * account-security rows according to YouzhuanApplication.isLoggedIn(). That check runs only in
 * initView, so the rows keep the sign-in state from when the page was set up. The presenter is a
 * plain BasePresenter, and Views looks views up by id under the inflated root.
 */
package com.android.youzhuan.v2.activity.other;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.base.BasePresenter;
import com.zw.youpai.R;

import app.setting.logout.LaunchHelperListener;
import app.setting.logout.LogoutDialogListener;
import app.setting.logout.OpenAboutUsListener;
import app.setting.logout.OpenAccountSecurityListener;
import app.setting.logout.OpenUserInfoListener;
import app.setting.logout.SettingBackListener;

/**
 * 设置: profile, account security, the WeChat official account, about us and logout.
 */
public final class SettingActivity extends BaseActivity<SettingActivity.Views, BasePresenter<SettingActivity>> {

    /**
     * Request code shared by the listeners of this page; no result is expected.
     */
    public static int classInit = 0;

    @Override
    public Views createViewBinding() {
        return new Views(getLayoutInflater().inflate(R.layout.activity_setting, null, false));
    }

    @Override
    public BasePresenter<SettingActivity> createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    public String getPageName() {
        return "setting";
    }

    @Override
    public void initView() {
        Views binding = getBinding();
        binding.find(R.id.iv_setting_back).setOnClickListener(new SettingBackListener(this));
        binding.find(R.id.layout_user_info).setOnClickListener(new OpenUserInfoListener(this));
        binding.find(R.id.layout_account_security).setOnClickListener(new OpenAccountSecurityListener(this));
        binding.find(R.id.layout_wechat_concern).setOnClickListener(new LaunchHelperListener(this));
        binding.find(R.id.layout_about_us).setOnClickListener(new OpenAboutUsListener(this));
        // The cast requires tv_logout to be a TextView in activity_setting.
        TextView logout = (TextView) binding.find(R.id.tv_logout);
        logout.setOnClickListener(new LogoutDialogListener(this));
        // Only a signed-in user can sign out or open the account pages.
        boolean loggedIn = YouzhuanApplication.isLoggedIn();
        logout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        binding.find(R.id.layout_user_info).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        binding.find(R.id.layout_account_security).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    /**
     * The page's views, found by id under the inflated layout.
     */
    public static final class Views implements ViewBinding {
        public final View root;

        public Views(View root) {
            this.root = root;
        }

        /**
         * Returns null when no view has the id; initView calls setOnClickListener on each result,
         * so each id it uses must exist in the layout.
         */
        public View find(int id) {
            return root.findViewById(id);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
