// Plain stand-in for the Alipay SDK (com.alipay.sdk; not served here, not its code): only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Asks the Alipay app to authorise this app (e.g. account sign-in). The stand-in cannot reach
 * Alipay, so the request is never authorised: the callback gets {@link #NOT_INSTALLED} when the
 * Alipay package is absent, otherwise {@link #SYS_ERR}, with an empty bundle, later on the main
 * thread.
 */
public class OpenAuthTask {
    public static final int OK = 9000;
    public static final int SYS_ERR = 4000;
    public static final int NOT_INSTALLED = 4001;

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    private final Activity activity;

    public OpenAuthTask(Activity activity) {
        this.activity = activity;
    }

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        /** resultCode 9000 means authorised; bundle then holds e.g. "auth_code". */
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    /**
     * scheme: the app's URL scheme Alipay returns to; params: the request (e.g. "url"); the
     * callback gets the outcome.
     */
    public void execute(String scheme, BizType bizType, Map<String, String> params, final Callback callback, boolean showLoading) {
        final int code = alipayInstalled() ? SYS_ERR : NOT_INSTALLED;
        final String memo = code == NOT_INSTALLED ? "Alipay is not installed" : "Alipay cannot be reached";
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(code, memo, new Bundle());
            }
        });
    }

    private boolean alipayInstalled() {
        if (activity == null) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
