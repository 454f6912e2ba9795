// Plain stand-in for the Alipay SDK (com.alipay.sdk; not served here, not its code): only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.util.H5PayResultModel;

/**
 * Pays through Alipay. There is no Alipay here, so nothing is ever paid: every payment answers
 * {@link #RESULT_CANCELLED} ("6001", the user did not pay) with no return page. No loading view is
 * shown, so there is none to dismiss.
 */
public class PayTask {
    /** Result code of a payment that was not made. */
    public static final String RESULT_CANCELLED = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Pays the order behind an H5 pay url; blocks until the outcome is known (at once here). */
    public H5PayResultModel h5Pay(String url, boolean showLoading) {
        Log.w("PayTask", "h5Pay not made, no Alipay here: " + url);
        H5PayResultModel result = new H5PayResultModel();
        result.setResultCode(RESULT_CANCELLED);
        result.setReturnUrl("");
        return result;
    }

    public void dismissLoading() {
    }
}
