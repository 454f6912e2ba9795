/*
 * Sets up and opens the one-key login authorization page. showOneKeyLogin inflates a bottom panel
 * of other login options and wires its SMS and WeChat entries to listeners. It then builds the
 * page's UI config with that panel as a custom view and registers an action listener. Last, it
 * opens the page with open and result listeners. The WeChat entry and the action listener receive
 * the same Ref holder, so they see whatever value either one stores. loginByWechat sends an OAuth
 * request, but only if the WeChat client is installed.
 */
package app.cyratra.utils;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import kotlin.jvm.internal.Ref;

import app.ui.binding.LoginOptionsBinding;
import app.storage.AppConfig;

import app.sync.util.CommonUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.youzhuan.application.YouzhuanApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zw.youpai.R;


/**
 * @description: 一键登录帮助类
 */
public final class OneKeyLoginHelper {
    /**
     * Builds the bottom login options view and sets up the authorization page UI and listeners. It
     * then asks the one-key login SDK to open the page.
     */
    public static final void showOneKeyLogin(Context ctx) {
        // Shared mutable holder passed to both WechatLoginClickListener and LoginActionListener.
        // It is empty at creation.
        Ref.ObjectRef loginCallback = new Ref.ObjectRef();
        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_onekey_login_bottom, null, false);
        View otherLoginView = view.findViewById(R.id.layout_other_login);
        // Required child views are checked right after inflation. A missing one fails at once with
        // its resource name instead of a later null dereference.
        if (otherLoginView == null) {
            String resName = view.getResources().getResourceName(R.id.layout_other_login);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        LoginOptionsBinding otherLoginBinding = LoginOptionsBinding.bind(otherLoginView);
        // Looked up only to check that the view is present. It is not used further here.
        TextView phoneBtn = view.findViewById(R.id.ll_login_phone);
        if (phoneBtn == null) {
            String resName = view.getResources().getResourceName(R.id.ll_login_phone);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The cast requires the inflated layout's root to be a LinearLayout, otherwise a
        // ClassCastException is thrown.
        final LinearLayout root = (LinearLayout) view;
        // Full width (MATCH_PARENT), content height (WRAP_CONTENT), aligned to the parent bottom
        // (ALIGN_PARENT_BOTTOM), so the panel sits at the foot of the authorization page.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -2);
        lp.addRule(12);
        root.setLayoutParams(lp);

        // Only SMS and WeChat are offered here. The password entry is hidden.
        otherLoginBinding.smsLoginLayout.setVisibility(View.VISIBLE);
        otherLoginBinding.pwdLoginLayout.setVisibility(View.GONE);
        otherLoginBinding.smsLoginLayout.setOnClickListener(new SmsLoginClickListener(ctx));
        otherLoginBinding.wxLoginLayout.setOnClickListener(new WechatLoginClickListener(ctx, loginCallback));

        // 一键登录授权页的界面配置
        OneKeyLoginManager.getInstance();
        ShanYanUIConfig.Builder configBuilder = new ShanYanUIConfig.Builder();
        configBuilder.setAuthNavTransparent(true);
        // -1 is the color int for opaque white.
        configBuilder.setNavColor(-1);
        configBuilder.setLightColor(true);
        configBuilder.setPrivacySmhHidden(true);
        int clauseColor = Color.parseColor("#666666");
        int clauseLinkColor = Color.parseColor("#279FF8");
        configBuilder.setAppPrivacyColor(clauseColor, clauseLinkColor);
        // Appending a literal means termsTitle is never empty, so the first branch below is taken.
        String termsTitle = YouzhuanApplication.appName + "服务条款";
        if (FenroNiaUtils.isNotEmpty(termsTitle)
                && FenroNiaUtils.isNotEmpty("https://docs.example/terms-of-service.html")) {
            configBuilder.setAppPrivacyOne(termsTitle, "https://docs.example/terms-of-service.html");
        } else {
            configBuilder.setAppPrivacyOne("", "");
        }
        if (FenroNiaUtils.isNotEmpty("隐私政策")
                && FenroNiaUtils.isNotEmpty("https://docs.example/privacy-policy.html")) {
            configBuilder.setAppPrivacyTwo("隐私政策", "https://docs.example/privacy-policy.html");
        } else {
            configBuilder.setAppPrivacyTwo("", "");
        }
        // Pieces placed around the two clause links to form the consent sentence.
        configBuilder.setPrivacyText("我已阅读并同意", "及", "、", "、", "并授权获取本机号码");
        configBuilder.setPrivacyOffsetY(340);
        configBuilder.setPrivacyOffsetGravityLeft(true);
        configBuilder.setPrivacyCustomToastText("请先阅读并勾选同意服务条款和隐私策略");
        // The consent checkbox starts unchecked. The custom toast text above is the prompt for
        // that case.
        configBuilder.setPrivacyState(false);
        configBuilder.setUncheckedImgPath(ContextCompat.getDrawable(ctx, R.mipmap.ic_privacy_not_checked));
        configBuilder.setCheckedImgPath(ContextCompat.getDrawable(ctx, R.mipmap.ic_privacy_checked));
        configBuilder.setCheckBoxHidden(false);
        configBuilder.setLogBtnImgPath(ContextCompat.getDrawable(ctx, R.drawable.shape_common_btn_enable_big));
        configBuilder.setLogBtnOffsetY(388);
        configBuilder.setLogBtnHeight(38);
        configBuilder.setLogBtnWidth(240);
        configBuilder.setLogBtnTextSize(13);
        configBuilder.setLogBtnTextColor(-1);
        configBuilder.setNumFieldOffsetY(275);
        configBuilder.setNumberBold(true);
        configBuilder.setNumberColor(Color.parseColor("#000000"));
        configBuilder.setNumberSize(13);
        configBuilder.setLogoHidden(false);
        configBuilder.setLogoOffsetY(70);
        configBuilder.setLogoImgPath(ContextCompat.getDrawable(ctx, R.mipmap.ic_logo_round));
        configBuilder.setLogoHeight(67);
        configBuilder.setLogoWidth(67);
        configBuilder.setShanYanSloganHidden(true);
        configBuilder.setSloganHidden(true);
        // The options panel built above is added to the page as a custom view.
        configBuilder.addCustomView(root, false, false, null);
        ShanYanUIConfig uiConfig = configBuilder.build();
        // The config and action listener are registered before openLoginAuth, so the page opens
        // with this UI and these listeners.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(uiConfig);

        LoginActionListener actionListener = new LoginActionListener(loginCallback);
        OneKeyLoginManager.getInstance().setActionListener(actionListener);

        OpenAuthPageListener openListener = new OpenAuthPageListener(ctx);
        OneKeyLoginResultListener loginListener = new OneKeyLoginResultListener(ctx);
        OneKeyLoginManager.getInstance().openLoginAuth(false, openListener, loginListener);
    }

    public static final void loginByWechat(Context ctx) {
        UmengUtil.onEvent(ctx, "login_wechat");
        // The bind flag is reset before the install check, so it is cleared even when the method
        // then returns.
        AppConfig.INSTANCE.setWechatIsBind(false);
        if (!WxApiHolder.getWxApi().isWXAppInstalled()) {
            // Without the WeChat client installed only a toast is shown and no request is sent.
            CommonUtils.showToast("您还未安装微信客户端");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // A fixed state value is sent with the request.
        req.state = "wechat_sdk_demo";
        WxApiHolder.getWxApi().sendReq(req);
    }
}
