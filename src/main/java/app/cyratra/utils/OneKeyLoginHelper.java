package app.cyratra.utils;

import OooOOOo.OooO0o.OooO00o.OooO0Oo;
import kotlin.jvm.internal.Ref;

import app.cyratra.base.text.TextHelper;
import app.ui.binding.LoginOptionsBinding;
import app.storage.AppConfig;

import app.sync.util.CommonUtils;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.youzhuan.application.YouzhuanApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zw.youpai.R;

import java.util.ArrayList;

/**
 * @description: 一键登录帮助类
 */
public final class OneKeyLoginHelper {
    /**
     * Builds the bottom login options view and sets up the authorization page UI and listeners. It
     * then asks for the page, limited to one request per authPageFlag seconds.
     */
    public static final void showOneKeyLogin(Context ctx) {
        Ref.ObjectRef loginCallback = new Ref.ObjectRef();
        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_onekey_login_bottom, null, false);
        View otherLoginView = view.findViewById(R.id.layout_other_login);
        // The layout must contain this ID. A missing one fails at once with the resource name in
        // the message.
        if (otherLoginView == null) {
            String resName = view.getResources().getResourceName(R.id.layout_other_login);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        LoginOptionsBinding otherLoginBinding = LoginOptionsBinding.bind(otherLoginView);
        TextView phoneBtn = view.findViewById(R.id.ll_login_phone);
        if (phoneBtn == null) {
            String resName = view.getResources().getResourceName(R.id.ll_login_phone);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // Assumes the inflated root is a LinearLayout.
        final LinearLayout root = (LinearLayout) view;
        // MATCH_PARENT width, WRAP_CONTENT height. Rule 12 is ALIGN_PARENT_BOTTOM, which pins the
        // view to the bottom of a RelativeLayout parent.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -2);
        lp.addRule(12);
        root.setLayoutParams(lp);

        // Offers SMS and WeChat as alternatives and hides password login.
        otherLoginBinding.smsLoginLayout.setVisibility(View.VISIBLE);
        otherLoginBinding.pwdLoginLayout.setVisibility(View.GONE);
        otherLoginBinding.smsLoginLayout.setOnClickListener(new FeedbackDetailAdapter(ctx));
        // The WeChat handler and LoginActionListener below get the same loginCallback instance.
        otherLoginBinding.wxLoginLayout.setOnClickListener(new FeedbackDetailView(ctx, loginCallback));

        // 一键登录授权页的界面配置
        OooOOOo.OooO0o.OooO00o.OooO00o.OooO0O0();
        OooOOOo.OooO0o.OooO00o.OooO0oo.o0ooOOo.OooO00o configBuilder = new OooOOOo.OooO0o.OooO00o.OooO0oo.o0ooOOo.OooO00o();
        configBuilder.OooO0OO = true;
        configBuilder.OooO00o = -1;
        configBuilder.OooO0O0 = true;
        configBuilder.OooOoOO = true;
        int clauseColor = Color.parseColor("#666666");
        int clauseLinkColor = Color.parseColor("#279FF8");
        configBuilder.Oooo0OO = clauseColor;
        configBuilder.Oooo0o0 = clauseLinkColor;
        String termsTitle = YouzhuanApplication.appName + "服务条款";
        // Title and link are set together or both blanked, so a clause never appears without its
        // link.
        if (FenroNiaUtils.isNotEmpty(termsTitle)
                && FenroNiaUtils.isNotEmpty("https://docs.example/terms-of-service.html")) {
            configBuilder.Oooo00O = termsTitle;
            configBuilder.Oooo00o = "https://docs.example/terms-of-service.html";
        } else {
            configBuilder.Oooo00o = "";
            configBuilder.Oooo00O = "";
        }
        if (FenroNiaUtils.isNotEmpty("隐私政策")
                && FenroNiaUtils.isNotEmpty("https://docs.example/privacy-policy.html")) {
            configBuilder.Oooo0 = "隐私政策";
            configBuilder.Oooo0O0 = "https://docs.example/privacy-policy.html";
        } else {
            configBuilder.Oooo0O0 = "";
            configBuilder.Oooo0 = "";
        }
        // Text placed around the clause links: the lead-in, joiners between clauses, and the
        // closing phrase about authorizing the number.
        configBuilder.OooOoo0 = "我已阅读并同意";
        configBuilder.OooOoo = "及";
        configBuilder.OooOooO = "、";
        configBuilder.OooOooo = "、";
        configBuilder.Oooo000 = "并授权获取本机号码";
        configBuilder.OooOoO = 340;
        configBuilder.OooOo0 = true;
        // Shown if the user continues without ticking the agreement box.
        configBuilder.Oooo0o = "请先阅读并勾选同意服务条款和隐私策略";
        configBuilder.OooOo = false;
        configBuilder.OooOo0O = ContextCompat.getDrawable(ctx, R.mipmap.ic_privacy_not_checked);
        configBuilder.OooOo0o = ContextCompat.getDrawable(ctx, R.mipmap.ic_privacy_checked);
        configBuilder.OooOoO0 = false;
        configBuilder.OooOOo = ContextCompat.getDrawable(ctx, R.drawable.shape_common_btn_enable_big);
        configBuilder.OooOOOo = 388;
        configBuilder.OooOo00 = 38;
        configBuilder.OooOOoo = 240;
        configBuilder.OooOOOO = 13;
        configBuilder.OooOOo0 = -1;
        configBuilder.OooOO0O = 275;
        configBuilder.OooOO0 = true;
        configBuilder.OooO = Color.parseColor("#000000");
        configBuilder.OooOO0o = 13;
        configBuilder.OooO0oO = false;
        configBuilder.OooO0Oo = 70;
        configBuilder.OooO0oo = ContextCompat.getDrawable(ctx, R.mipmap.ic_logo_round);
        configBuilder.OooO0o = 67;
        configBuilder.OooO0o0 = 67;
        configBuilder.OooOOO = true;
        configBuilder.OooOOO0 = true;
        // Created only when absent, so the custom view is appended to any views already listed.
        if (configBuilder.Oooo0oO == null) {
            configBuilder.Oooo0oO = new ArrayList<>();
        }
        OooOOOo.OooO0o.OooO00o.OooOO0.OooOOO0_2 customView = new OooOOOo.OooO0o.OooO00o.OooOO0.OooOOO0_2();
        customView.OooO00o = false;
        customView.OooO0O0 = false;
        // The bottom layout built above becomes the custom view on the authorization page.
        customView.OooO0OO = root;
        customView.OooO0Oo = null;
        configBuilder.Oooo0oO.add(customView);
        OooOOOo.OooO0o.OooO00o.OooO0oo.o0ooOOo uiConfig = configBuilder.OooO00o();
        OooOOOo.OooO0o.OooO00o.OooO0o0.OooOo uiHolder = OooOOOo.OooO0o.OooO00o.OooO0o0.OooOo.OooO00o();
        uiHolder.OooO = uiConfig;
        uiHolder.OooOO0O = null;
        uiHolder.OooOO0_3 = null;

        OooOOOo.OooO0o.OooO00o.OooO00o.OooO0O0();
        LoginActionListener actionListener = new LoginActionListener(loginCallback);
        OooOOOo.OooO0o.OooO00o.OooO0o0.OooOo actionHolder = OooOOOo.OooO0o.OooO00o.OooO0o0.OooOo.OooO00o();
        actionHolder.OooO00o_4 = actionListener;
        OooO0Oo.OooOOOO = new OooOOOo.OooO0o.OooO00o.OooO0o0.o000oOoO(actionHolder);

        OooOOOo.OooO0o.OooO00o.OooO00o.OooO0O0();
        OpenAuthPageListener openListener = new OpenAuthPageListener(ctx);
        OneKeyLoginResultListener loginListener = new OneKeyLoginResultListener(ctx);
        OooOOOo.OooO0o.OooO00o.OooO0o0.OooOo authHolder = OooOOOo.OooO0o.OooO00o.OooO0o0.OooOo.OooO00o();
        authHolder.OooOO0o = false;
        authHolder.OooO0o = openListener;
        authHolder.OooO0o0 = loginListener;
        if (OooOOOo.OooO0o.OooO00o.OooO.OooO0O0.OooO0o0(authHolder.OooO0OO)) {
            OooOOOo.OooO0o.OooO00o.OooO0oo.o00000OO authTask = OooOOOo.OooO0o.OooO00o.OooO0oo.o00000OO.OooO00o();
            if (authTask.OooO00o_4 != null) {
                // Both start times are taken before the config lookup. Durations reported on
                // success or failure therefore include it.
                long uptimeMillis = SystemClock.uptimeMillis();
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    OooOOOo.OooO0o.OooO00o.OooO.OooOOO_2.OooO0O0("ProcessFenroNiaLogger",
                            "openLoginAuthMethod start ");
                    // Minimum interval in seconds from the task config, defaulting to 2.
                    long authPageFlag = OooOOOo.OooO0o.OooO00o.OooO.OooOo.OooO0o(authTask.OooO00o_4, "authPageFlag", 2L);
                    long now = System.currentTimeMillis();
                    long elapsed = now - FenroNiaUtils.lastAuthPageTime;
                    // 两次拉起授权页之间至少间隔 authPageFlag 秒
                    int canOpen;
                    // With the default of 2, a second request 1500 ms after the last is refused
                    // with 1031, and one at 2000 ms passes. A negative gap, from the wall clock
                    // moving back, is also let through.
                    if (elapsed < authPageFlag * 1000L && elapsed >= 0L) {
                        canOpen = 0;
                    } else {
                        // Updated only when the interval has passed, so refused requests do not
                        // extend the wait. It is also set before the second check, so that check
                        // failing still starts a new interval.
                        FenroNiaUtils.lastAuthPageTime = now;
                        canOpen = 1;
                    }
                    if (canOpen != 0 && OooO0Oo.OooOOo.get()) {
                        OooO0Oo.OooO = SystemClock.uptimeMillis();
                        OooO0Oo.OooO0oo = System.currentTimeMillis();
                        OooOOOo.OooO0o.OooO00o.OooO0o0.OooOo.OooO00o()
                                .OooO0OO(3, null, uptimeMillis, currentTimeMillis);
                        OooO0Oo.OooOOo0 = false;
                    } else {
                        authTask.OooO0O0(1031, OooOOOo.OooO0o.OooO00o.OooO.OooO0O0.OooOO0o(authTask.OooO00o_4),
                                FenroNiaUtils.buildResult(1031, "拉起授权页请求频繁", "拉起授权页请求频繁"), 3, "1031",
                                "拉起授权页请求频繁",
                                SystemClock.uptimeMillis(), uptimeMillis, currentTimeMillis);
                    }
                } catch (Exception e) {
                    // Any exception here is reported as 1014 with the exception's class name.
                    e.printStackTrace();
                    OooOOOo.OooO0o.OooO00o.OooO.OooOOO_2.OooO0OO("ExceptionFenroNiaTask",
                            "openLoginAuthMethod Exception_e=", e);
                    String operator = OooOOOo.OooO0o.OooO00o.OooO.OooO0O0.OooOO0o(authTask.OooO00o_4);
                    String simpleName = e.getClass().getSimpleName();
                    authTask.OooO0O0(1014, operator,
                            TextHelper.formatException(e,
                                    TextHelper.newBuilder("openLoginAuthMethod--Exception_e="),
                                    1014, simpleName), 3, "1014", e.getClass().getSimpleName(),
                            SystemClock.uptimeMillis(), uptimeMillis, currentTimeMillis);
                }
            } else {
                // Without task config the request is reported as 1014 (not initialized) and no
                // page is opened.
                OooOOOo.OooO0o.OooO00o.OooO0o0.OooOo.OooO00o()
                        .OooO0O0(1014, "Unknown_Operator", 3, "1", "0",
                                FenroNiaUtils.buildResult(1014, "未初始化", "未初始化"),
                                "" + System.currentTimeMillis(), 0L, 0L, "1014", "未初始化", true, true);
            }
        }
    }

    /**
     * The event is recorded and the bind flag cleared before the install check, so both happen
     * even without the client.
     */
    public static final void loginByWechat(Context ctx) {
        UmengUtil.onEvent(ctx, "login_wechat");
        AppConfig.INSTANCE.setWechatIsBind(false);
        if (!WxApiHolder.getWxApi().isWXAppInstalled()) {
            CommonUtils.showToast("您还未安装微信客户端");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // Requests user profile access in the authorization.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        WxApiHolder.getWxApi().sendReq(req);
    }
}
