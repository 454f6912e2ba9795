// Plain stand-in for the Alipay SDK (com.alipay.sdk; not served here, not its code): only the members this app calls.
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

/** Gets the outcome of a payment started from a web page. */
public interface H5PayCallback {
    void onPayResult(H5PayResultModel result);
}
