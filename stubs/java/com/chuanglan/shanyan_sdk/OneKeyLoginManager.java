// Plain stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk; not served here, not its code): only the members this app calls.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.content.Intent;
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
 * One-key login through the mobile operator's gateway. There is no operator gateway here: the
 * stand-in takes the number the device itself reports for its SIM (TelephonyManager
 * getSimOperator of a known operator and getLine1Number), and its token for that number is
 * "phone:" + the number. Every result arrives later on the main thread; result texts are JSON
 * objects {"innerCode": code, "innerDesc": reason, "operator": name}.
 * <ul>
 * <li>init: 1022 with an app id and context, otherwise {@link #CODE_PARAM_ERROR}.</li>
 * <li>getPhoneInfo / openLoginAuth before init: {@link #CODE_NOT_INITIALIZED}.</li>
 * <li>getPhoneInfo / openLoginAuth after init without a number: {@link #CODE_PRE_CHECK_FAILED},
 * saying whether a SIM operator was seen; the app then falls back to SMS login.</li>
 * <li>with a number: getPhoneInfo 1022; openLoginAuth opens {@link ShanYanOneKeyActivity} and
 * reports {@link #CODE_OPEN_OK}; its login button (privacy box ticked) hands the login listener
 * {@link #CODE_LOGIN_OK} with {"token": ...}; leaving the page hands it {@link #CODE_CANCELLED}.</li>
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
    /** The authorisation page opened. */
    public static final int CODE_OPEN_OK = 1000;
    /** Login on the page: result holds the token. */
    public static final int CODE_LOGIN_OK = 1000;
    /** The user left the page. */
    public static final int CODE_CANCELLED = 1011;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private Context context;
    private String appId;
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;
    private ActionListener actionListener;
    private OpenLoginAuthListener openLoginAuthListener;
    private OneKeyLoginListener oneKeyLoginListener;
    /** The number of the page that is open. */
    private String number;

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
     * Opens the authorisation page for the SIM's number, or reports why it cannot through
     * openListener. The login listener is kept for the page.
     */
    public void openLoginAuth(boolean isFinish, final OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        this.openLoginAuthListener = openListener;
        this.oneKeyLoginListener = loginListener;
        int precheck = precheckCode();
        final int code = precheck == CODE_INIT_OK ? CODE_OPEN_OK : precheck;
        final String result = result(code, code == CODE_OPEN_OK ? "open ok" : precheckDesc(code));
        if (code == CODE_OPEN_OK) {
            number = phoneNumber();
            String masked = number.substring(0, 3) + "****" + number.substring(7);
            context.startActivity(new Intent(context, ShanYanOneKeyActivity.class).putExtra("number", masked)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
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

    /** The page's look (read by the page). */
    public ShanYanUIConfig getAuthThemeConfig() {
        return portraitConfig;
    }

    /** The page's privacy box changed: action type 2, code 1 when ticked. */
    public void onPrivacyChecked(boolean checked) {
        if (actionListener != null) {
            actionListener.ActionListner(2, checked ? 1 : 0, checked ? "checked" : "unchecked");
        }
    }

    /** Login on the page (privacy box ticked): the token for the page's number. */
    public void onLoginClicked() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", "phone:" + number);
        } catch (JSONException e) {
            // put with a non-null key and a string value does not fail
        }
        if (oneKeyLoginListener != null) {
            oneKeyLoginListener.getOneKeyLoginStatus(CODE_LOGIN_OK, json.toString());
        }
    }

    /** The user left the page. */
    public void onPageCancelled() {
        if (oneKeyLoginListener != null) {
            oneKeyLoginListener.getOneKeyLoginStatus(CODE_CANCELLED, result(CODE_CANCELLED, "user cancelled"));
        }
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
        return context == null ? CODE_NOT_INITIALIZED : phoneNumber() != null ? CODE_INIT_OK : CODE_PRE_CHECK_FAILED;
    }

    /** The SIM's own number (11 digits) when its operator is known and the device reports it; else null. */
    private String phoneNumber() {
        if ("Unknown_Operator".equals(operator())) {
            return null;
        }
        String line;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            line = tm == null ? null : tm.getLine1Number();
        } catch (RuntimeException e) {
            line = null;
        }
        String digits = line == null ? "" : line.replaceAll("^\\+?86", "");
        return digits.matches("1\\d{10}") ? digits : null;
    }

    private String precheckDesc(int code) {
        if (code == CODE_NOT_INITIALIZED) {
            return "not initialized";
        }
        if (code == CODE_INIT_OK) {
            return "pre-check ok";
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
