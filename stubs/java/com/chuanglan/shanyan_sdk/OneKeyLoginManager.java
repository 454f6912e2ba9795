// Plain stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk; not served here, not its code): only the members this app calls.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One-key login through the mobile operator's gateway. There is no operator gateway here, so the
 * stand-in can init but never gets a number: the pre-check (getPhoneInfo) and openLoginAuth report
 * failure, and the app falls back to SMS login. Every result arrives later on the main thread;
 * result texts are JSON objects {"innerCode": code, "innerDesc": reason, "operator": name}.
 * <ul>
 * <li>init: 1022 with an app id and context, otherwise {@link #CODE_PARAM_ERROR}.</li>
 * <li>getPhoneInfo / openLoginAuth before init: {@link #CODE_NOT_INITIALIZED}.</li>
 * <li>getPhoneInfo / openLoginAuth after init: {@link #CODE_PRE_CHECK_FAILED}, saying whether a
 * SIM operator was seen (read from TelephonyManager.getSimOperator).</li>
 * </ul>
 */
public class OneKeyLoginManager {
    /** Success of init and getPhoneInfo. */
    public static final int CODE_INIT_OK = 1022;
    /** Init without context or app id. */
    public static final int CODE_PARAM_ERROR = 1004;
    /** A call made before init. */
    public static final int CODE_NOT_INITIALIZED = 1014;
    /** No number can be had from the operator. */
    public static final int CODE_PRE_CHECK_FAILED = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private Context context;
    private String appId;
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;
    private ActionListener actionListener;
    private OpenLoginAuthListener openLoginAuthListener;
    private OneKeyLoginListener oneKeyLoginListener;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, final InitListener listener) {
        final int code;
        final String desc;
        if (context == null || TextUtils.isEmpty(appId)) {
            code = CODE_PARAM_ERROR;
            desc = "context or appId is empty";
        } else {
            Context app = context.getApplicationContext();
            this.context = app != null ? app : context;
            this.appId = appId;
            code = CODE_INIT_OK;
            desc = "init ok";
        }
        final String result = result(code, desc);
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.getInitStatus(code, result);
                }
            });
        }
    }

    /** Pre-check: would fetch a temporary number token from the operator. */
    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        final int code = precheckCode();
        final String result = result(code, precheckDesc(code));
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.getPhoneInfoStatus(code, result);
                }
            });
        }
    }

    /**
     * Would open the authorisation page; here it reports why it cannot through openListener. The
     * login listener is kept (as the SDK keeps it for the page) but is not called, since no page
     * opens.
     */
    public void openLoginAuth(boolean isFinish, final OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        this.openLoginAuthListener = openListener;
        this.oneKeyLoginListener = loginListener;
        final int code = precheckCode();
        final String result = result(code, precheckDesc(code));
        if (openListener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    openListener.getOpenLoginAuthStatus(code, result);
                }
            });
        }
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        setAuthThemeConfig(config, null);
    }

    /** Portrait and (optionally) landscape look of the page. */
    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        this.portraitConfig = portrait;
        this.landscapeConfig = landscape;
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    /** Shows or hides the loading view set with ShanYanUIConfig.Builder.setLoadingView. */
    public void setLoadingVisibility(final boolean visible) {
        final ShanYanUIConfig config = portraitConfig;
        post(new Runnable() {
            @Override
            public void run() {
                View loading = loadingViewOf(config);
                if (loading != null) {
                    loading.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /** Closes the authorisation page if one is open. */
    public void finishAuthActivity() {
        post(new Runnable() {
            @Override
            public void run() {
                ShanYanOneKeyActivity page = ShanYanOneKeyActivity.Oooo0oo == null ? null : ShanYanOneKeyActivity.Oooo0oo.get();
                if (page != null) {
                    page.finish();
                }
            }
        });
    }

    /** Drops the listeners kept for the page. */
    public void removeAllListener() {
        actionListener = null;
        openLoginAuthListener = null;
        oneKeyLoginListener = null;
    }

    private static View loadingViewOf(ShanYanUIConfig config) {
        return config == null ? null : config.getLoadingView();
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private int precheckCode() {
        return context == null ? CODE_NOT_INITIALIZED : CODE_PRE_CHECK_FAILED;
    }

    private String precheckDesc(int code) {
        if (code == CODE_NOT_INITIALIZED) {
            return "not initialized";
        }
        String operator = operator();
        return "Unknown_Operator".equals(operator)
                ? "no SIM operator found"
                : "operator " + operator + " gave no number";
    }

    /** CMCC, CUCC or CTCC from the SIM's MCC+MNC, else Unknown_Operator. */
    private String operator() {
        String simOperator = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && tm.getSimOperator() != null) {
                simOperator = tm.getSimOperator();
            }
        } catch (RuntimeException e) {
            simOperator = "";
        }
        switch (simOperator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "CMCC";
            case "46001":
            case "46006":
            case "46009":
                return "CUCC";
            case "46003":
            case "46005":
            case "46011":
                return "CTCC";
            default:
                return "Unknown_Operator";
        }
    }

    private String result(int code, String desc) {
        JSONObject json = new JSONObject();
        try {
            json.put("innerCode", code);
            json.put("innerDesc", desc);
            json.put("operator", context == null ? "Unknown_Operator" : operator());
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }
}
