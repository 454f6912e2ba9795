// Plain stand-in for the Alipay SDK (com.alipay.sdk; not served here, not its code): only the members this app calls.
package com.alipay.sdk.util;

/** Outcome of PayTask.h5Pay: the result code ("9000" paid) and the page to return to. */
public class H5PayResultModel {
    private String resultCode;
    private String returnUrl;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
