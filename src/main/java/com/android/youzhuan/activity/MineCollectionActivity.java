/*
 * Shows which WeChat and Alipay payout accounts the user has linked, and lets them bind, rebind or
 * unbind each one. Each onResume fetches account info over RxHttp and hands it to
 * CollectionInfoConsumer, then fetches it again three seconds later. Binding starts in
 * checkDecrement, which asks the server and shows a confirmation dialog. On confirm it either
 * opens Alipay OAuth (openAuthScheme, then authCallback, then a getaliuserinfo request) or sends a
 * WeChat SendAuth request followed by a delayed refresh. Unbinding arrives as EventBus events that
 * call unbindAccount, and a success reloads the account info.
 */
package com.android.youzhuan.activity;

import io.reactivex.internal.functions.Functions;

import app.util.StringUtils;

import app.ui.listener.MineCollectionDialogTenListener;
import app.ui.listener.AlipayChangeListener;
import app.ui.listener.MineCollectionResponseCallback;
import app.ui.listener.AlipayChangeAltListener;
import app.ui.listener.MineCollectionDialogNineListener;
import app.ui.listener.WechatBindListener;
import app.ui.listener.MineCollectionRefreshTask;
import app.ui.listener.WechatBindClickListener;
import app.ui.listener.FinishClickListener;
import app.ui.listener.CollectionInfoConsumer;
import app.data.model.BaseResponse;
import app.data.model.UserInfo;
import app.share.model.WechatUnbindEvent;
import com.cyratra.app.data.event.AlipayUnbindEvent;
import app.net.http.AdConstants;
import app.net.http.ApiErrorHandler;
import app.storage.AppConfig;
import app.cyratra.utils.WechatBindChecker;
import app.cyratra.utils.WxApiHolder;

import com.alipay.sdk.app.OpenAuthTask;
import com.rxjava.rxlife.RxLife;
import app.net.ApiClient;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;

import rxhttp.wrapper.param.RxHttp;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.android.youzhuan.application.YouzhuanApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zw.youpai.R;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class MineCollectionActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public LinearLayout wechatBoundLayout;
    public LinearLayout alipayBoundLayout;

    public TextView noWechatBindText;
    public TextView wechatUnbindText;
    public TextView alipayBindText;
    public TextView alipayUnbindText;
    public TextView alipayRebindText;
    public TextView wxNickText;
    public TextView wechatBindText;
    public TextView noAlipayBindText;
    public TextView wechatRebindText;
    public TextView alipayAccountText;
    public TextView titleText;

    public ImageView wechatImage;
    public ImageView alipayImage;

    public View backLayout;

    public AlertDialog dialog;

    /**
     * Holds the auth_code from the latest successful Alipay authorization. It starts empty and is
     * overwritten on each successful callback.
     */
    public String authCode = "";
    
    @Override
    public boolean isTitleBarHidden() {
        // Returning true hides the base title bar, because the layout supplies its own title text
        // and back button.
        return true;
    }

    @Override
    public int getTitleBarTextColor() {
        return ContextCompat.getColor(this, R.color.colorWhite);
    }

    @Override
    public String getPageName() {
        return "third_party_account";
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_layout);
        // Views must be looked up after setContentView, otherwise every findViewById call here
        // returns null.
        initView();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        titleText = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.layout_back);
        wxNickText = findViewById(R.id.tv_wx_nick);
        alipayAccountText = findViewById(R.id.tv_zfb_account);

        // 支付宝
        alipayBindText = findViewById(R.id.tv_zfb_bundling);
        alipayUnbindText = findViewById(R.id.tv_zfb_unbundling);
        alipayRebindText = findViewById(R.id.tv_zfb_upbundling);

        // 微信
        wechatBindText = findViewById(R.id.tv_wx_bundling);
        wechatUnbindText = findViewById(R.id.tv_wx_unbundling);
        wechatRebindText = findViewById(R.id.tv_wx_upbundling);
        noWechatBindText = findViewById(R.id.tv_nobindwx);
        noAlipayBindText = findViewById(R.id.tv_nobindzfb);

        wechatBoundLayout = findViewById(R.id.ll_isbindwx);
        alipayBoundLayout = findViewById(R.id.ll_isbindzfb);
        wechatImage = findViewById(R.id.iv_wx_img);
        alipayImage = findViewById(R.id.iv_zfb_img);

        // Each action view gets a listener object built with this activity, so the listener can
        // call back into public methods such as checkDecrement.
        titleText.setText("账号绑定管理");
        backLayout.setOnClickListener(new FinishClickListener(this));
        alipayBindText.setOnClickListener(new AlipayChangeListener(this));
        alipayRebindText.setOnClickListener(new AlipayChangeAltListener(this));
        alipayUnbindText.setOnClickListener(new MineCollectionDialogTenListener(this));
        wechatBindText.setOnClickListener(new WechatBindListener(this));
        wechatRebindText.setOnClickListener(new WechatBindClickListener(this));
        wechatUnbindText.setOnClickListener(new MineCollectionDialogNineListener(this));
    }

    /**
     * 支付宝解绑通知
     */
    @Subscribe
    public void unbindAlipay(AlipayUnbindEvent event) {
        // 该类型代表支付宝
        unbindAccount("1");
    }

    /**
     * 取消微信绑定通知
     */
    @Subscribe
    public void unbindWechat(WechatUnbindEvent event) {
        // Clears the cached layer on WechatBindChecker before the unbind request. The bind
        // confirmation path clears the same field before its delayed refresh.
        WechatBindChecker.cachedLayer = null;
        // The cash type for WeChat is "2", while the Alipay unbind handler sends "1". The server
        // tells the accounts apart only by this value.
        unbindAccount("2");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Loads once right away, then again after 3000 ms. The second load picks up a binding that
        // finished in another app (Alipay or WeChat) while this screen was paused.
        loadCashInfo();
        // The Handler is created on the main thread, so the delayed loadCashInfo also runs there.
        // The isDestroyed check inside it guards against the activity having closed in the
        // meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadCashInfo();
            }
        }, 3000);

    }

    /**
     * 加载用户账户的信息
     */
    public void loadCashInfo() {
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices skip this guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }
        // 检测网络是否可用
        if (!ApiClient.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络不可用！", Toast.LENGTH_SHORT).show();
            return;
        }

        Function1<Throwable, kotlin.Unit> errorCallback = AdConstants.errorCallback;
        // RxLife.asOnMain delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle. Errors go to ApiErrorHandler.INSTANCE, and completion and
        // subscription use empty no-op handlers.
        RxHttp.postForm("userSettings.php?act=cashinfo")
                .asClass(UserInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(new CollectionInfoConsumer(this)
                        , ApiErrorHandler.INSTANCE
                        , Functions.EMPTY_ACTION
                        , Functions.emptyConsumer());
    }

    public void openAuthScheme(View view) {
        // Builds the Alipay OAuth URL with scope auth_user and state "init". The map is passed to
        // OpenAuthTask under the key "url".
        HashMap<String, String> map = StringUtils.mapOf("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" +
                "YOUR_ALIPAY_APP_ID" + "&scope=auth_user&" +
                "state=" + "init");

        OpenAuthTask authHelper = new OpenAuthTask(MineCollectionActivity.this);
        // The scheme is launched only when the helper accepts the request.
        authHelper.execute("youzhuanalipay", OpenAuthTask.BizType.AccountAuth, map, authCallback, true);

    }

    /**
     * Only result code 9000 continues to the server exchange. Any other code shows the
     * authorization-cancelled toast.
     */
    public final OpenAuthTask.Callback authCallback = (resultCode, memo, result) -> {
        if (resultCode == 9000) {
            // Saved to the authCode field before the network check, so the code is kept even if
            // the request below is skipped.
            authCode = result.getString("auth_code");

            // 检测网络是否可用
            if (!ApiClient.isNetworkAvailable(this)) {
                Toast.makeText(this, "网络不可用！", Toast.LENGTH_SHORT).show();
                return;
            }
            ApiClient client = ApiClient.getInstance();
            HashMap<String, String> data = new HashMap<>();
            // The auth_code value is built by StringUtils.appendAndPut with
            // YouzhuanApplication.authState and the key "state", then the received authCode is
            // appended. The call also receives the data map.
            data.put("auth_code", StringUtils.appendAndPut(new StringBuilder(),
                    YouzhuanApplication.authState, "", data, "state").append(authCode).append("").toString());
            data.put("app_version", "1.0.3");
            // MineCollectionResponseCallback receives this activity and handles the server's reply
            // to the auth code exchange.
            client.request("v2/alipay/relation/getaliuserinfo", data, new MineCollectionResponseCallback(MineCollectionActivity.this));

        } else {
            Toast.makeText(MineCollectionActivity.this, "已取消授权", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 请求 is_decrement 接口，成功时显示确认弹窗
     *
     * @param type 绑定类型：微信（wechatBind）、支付宝（chgalipay）
     */
    public void checkDecrement(String type) {
        // 检测网络是否可用
        if (!ApiClient.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络不可用！", Toast.LENGTH_SHORT).show();
            return;
        }

        ApiClient client = ApiClient.getInstance();
        HashMap<String, String> data = new HashMap<>();
        data.put("type", type + "");
        // The type string is sent as-is. The confirm handler below checks for "chgalipay" and
        // "wechatBind", so any other value only closes the dialog.
        client.request("v2/account/is_decrement", data, new ApiClient.ApiCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> Toast.makeText(MineCollectionActivity.this, "请求失败！", Toast.LENGTH_SHORT).show());
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call call, Response response) {
                // onResponse runs off the UI thread. Parsing happens here, and all view work is
                // posted through runOnUiThread.
                BaseResponse baseResponse = (BaseResponse) StringUtils.parseResponse(response, BaseResponse.class);
                // If the response body cannot be parsed, the method returns silently with no toast
                // or dialog.
                if (baseResponse == null) return;
                runOnUiThread(() -> {
                    // Code 0 means the server allows the bind, so the confirmation dialog is
                    // shown. Any other code shows the server's message instead.
                    if (baseResponse.getCode() == 0) {
                        dialog = new AlertDialog.Builder(MineCollectionActivity.this).create();

                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        dialog.getWindow().setAttributes(params);
                        // The dialog is shown before its window content is replaced. The R.id
                        // lookups below only work after setContentView on that window.
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(true);
                        StringUtils.setupDialogWindow(null,
                                null, dialog.getWindow());
                        dialog.getWindow().setContentView(R.layout.dialog_collection_show);

                        TextView content = dialog.getWindow().findViewById(R.id.tv_des);
                        TextView cancel = dialog.getWindow().findViewById(R.id.btn_cancel);
                        TextView confirm = dialog.getWindow().findViewById(R.id.btn_ok);

                        // Appending "" turns a null message into the text "null" rather than
                        // throwing an exception.
                        content.setText(baseResponse.getData().getMessage() + "");

                        // 关闭按钮
                        dialog.getWindow().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (type.equals("chgalipay")) {
                                    openAuthScheme(v);
                                } else if (type.equals("wechatBind")) {
                                    // The WeChat-bound flag is set to true before the installed
                                    // check. It stays set even when WeChat is missing and no
                                    // request is sent.
                                    AppConfig.setWechatIsBind(true);
                                    // 微信绑定
                                    if (!WxApiHolder.getWxApi().isWXAppInstalled()) {
                                        Toast.makeText(MineCollectionActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                                    } else {
                                        SendAuth.Req req = new SendAuth.Req();
                                        req.scope = "snsapi_userinfo";
                                        req.state = "wechat_sdk_demo";
                                        WxApiHolder.getWxApi().sendReq(req);
                                        WechatBindChecker.cachedLayer = null;
                                        // MineCollectionRefreshTask runs 2000 ms after the auth
                                        // request is sent, so the result from the WeChat app has
                                        // time to arrive.
                                        new Handler().postDelayed(new MineCollectionRefreshTask(MineCollectionActivity.this), 2000);
                                    }
                                }
                                // The dialog closes after confirm for both types, and also for an
                                // unrecognized type.
                                dialog.dismiss();
                            }
                        });
                    } else {
                        Toast.makeText(MineCollectionActivity.this, baseResponse.getMessage() + "", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Sends the unbind request for one payout account. Alipay events pass "1" and WeChat events
     * pass "2". On code 0 it reloads the account info, and on any other code it shows the server's
     * message.
     */
    public void unbindAccount(String cashType) {
        // 检测网络是否可用
        if (!ApiClient.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络不可用！", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient client = ApiClient.getInstance();
        HashMap<String, String> data = new HashMap<>();
        data.put("cash_type", cashType + "");
        data.put("app_version", "1.0.3");
        client.request("v2/account/unbundling", data, new ApiClient.ApiCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> Toast.makeText(MineCollectionActivity.this, "请求失败！", Toast.LENGTH_SHORT).show());
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call call, Response response) {
                BaseResponse baseResponse = (BaseResponse) StringUtils.parseResponse(response, BaseResponse.class);
                // A body that cannot be parsed ends the call silently, with no reload and no
                // toast.
                if (baseResponse == null) return;
                runOnUiThread(() -> {
                    if (baseResponse.getCode() == 0) {
                        // Refreshes the bound and unbound views from the server instead of
                        // changing them locally, so the screen matches the server's state after
                        // unbinding.
                        loadCashInfo();
                        return;
                    }
                    Toast.makeText(MineCollectionActivity.this, "" + baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }
        });
    }
}
