/*
 * Fills the page in two stages. initView attaches one listener to each entry, each listener
 * receiving this activity, writes the version name and asks the presenter for the contact data;
 * the presenter then answers through showContactConfig, showQQGroup or showError. The business QQ,
 * website, WeChat account and test group key are kept in public fields as well as shown.
 * showDebugInfo fills a hidden line with the presenter's debugInfo text. Views is a thin wrapper
 * whose find runs findViewById under the root.
 */
package com.android.youzhuan.v2.activity.other;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.presenter.other.AboutUsPresenter;
import com.zw.youpai.R;

import app.data.model.ContactConfig;
import app.setting.logout.AboutUsBackListener;
import app.setting.logout.ContactQqListener;
import app.setting.logout.CopyWebsiteListener;
import app.setting.logout.CopyWechatListener;
import app.setting.logout.DebugToggleListener;
import app.setting.logout.PrivacyPolicyListener;
import app.setting.logout.RefreshPresenterListener;
import app.setting.logout.TermsOfServiceListener;
import app.setting.logout.TestGroupQrListener;

/**
 * 关于我们: app version, update check, contact entries (business QQ, website, WeChat account,
 * test group), the legal pages and a hidden debug switch on the logo.
 */
public final class AboutUsActivity extends BaseActivity<AboutUsActivity.Views, AboutUsPresenter>
        implements AboutUsPresenter.View {

    /**
     * Request code shared by the listeners of this page; no result is expected.
     */
    public static int classInit = 0;

    /**
     * These three stay null until showContactConfig runs with a non-null config.
     */
    public String businessQq;

    public String websiteUrl;

    public String wechatAccount;

    /**
     * Set by showQQGroup, which may set it to null.
     */
    public String testGroupKey;

    /**
     * Taps on the logo; the fifth shows the debug details, the tenth turns debug mode on
     */
    public int clickCount;

    @Override
    public Views createViewBinding() {
        return new Views(getLayoutInflater().inflate(R.layout.activity_about_us, null, false));
    }

    @Override
    public AboutUsPresenter createPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    public String getPageName() {
        return "aboutUs";
    }

    @Override
    public void initView() {
        Views binding = getBinding();
        binding.find(R.id.iv_about_back).setOnClickListener(new AboutUsBackListener(this));
        binding.find(R.id.iv_about_logo).setOnClickListener(new DebugToggleListener(this));
        binding.find(R.id.layout_check_update).setOnClickListener(new RefreshPresenterListener(this));
        binding.find(R.id.layout_business_qq).setOnClickListener(new ContactQqListener(this));
        binding.find(R.id.layout_website).setOnClickListener(new CopyWebsiteListener(this));
        binding.find(R.id.layout_wechat).setOnClickListener(new CopyWechatListener(this));
        binding.find(R.id.layout_test_group).setOnClickListener(new TestGroupQrListener(this));
        binding.find(R.id.tv_privacy_policy).setOnClickListener(new PrivacyPolicyListener(this));
        binding.find(R.id.tv_terms_of_service).setOnClickListener(new TermsOfServiceListener(this));
        // appVersion gives an empty string if the package lookup fails, so the format still fills
        // in, just without a version.
        this.<TextView>text(R.id.tv_about_version).setText(getString(R.string.w6_version_format, appVersion()));
        // The answer arrives later through the View callbacks below; until then the contact lines
        // keep the layout's own text.
        getPresenter().loadAboutInfo();
    }

    @Override
    public void showContactConfig(ContactConfig config) {
        // A null config leaves the fields and lines as they were, including any earlier values.
        if (config == null) {
            return;
        }
        businessQq = config.getBusiness_qq();
        websiteUrl = config.getWebsite();
        wechatAccount = config.getWx();
        // Null fields are shown as empty text, but the fields themselves keep the null.
        this.<TextView>text(R.id.tv_business_qq).setText(businessQq == null ? "" : businessQq);
        this.<TextView>text(R.id.tv_website).setText(websiteUrl == null ? "" : websiteUrl);
        this.<TextView>text(R.id.tv_wechat).setText(wechatAccount == null ? "" : wechatAccount);
    }

    @Override
    public void showQQGroup(String group) {
        testGroupKey = group;
        this.<TextView>text(R.id.tv_test_group).setText(group == null ? "" : group);
    }

    @Override
    public void showError(String error) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the device details under the version line.
     */
    public void showDebugInfo() {
        TextView debug = text(R.id.tv_debug_info);
        // Each call fetches debugInfo again and replaces the text.
        debug.setText(getPresenter().debugInfo());
        debug.setVisibility(View.VISIBLE);
    }

    private String appVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T text(int id) {
        return (T) getBinding().find(id);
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
         * Returns null when no view under the root has the id.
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
