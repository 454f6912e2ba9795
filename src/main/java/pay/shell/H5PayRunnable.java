/*
 * Packages a pay call as a Runnable: run passes the URL and loading flag to h5Pay and hands the
 * returned result model to the callback.
 */
package pay.shell;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;

public class H5PayRunnable implements Runnable {
    public final PayTask payTask;
    public final String url;
    public final boolean showLoading;
    public final H5PayCallback callback;

    public H5PayRunnable(PayTask task, String payUrl, boolean enableLoading, H5PayCallback cb) {
        payTask = task;
        url = payUrl;
        showLoading = enableLoading;
        callback = cb;
    }

    @Override
    public void run() {
        H5PayResultModel payResult = payTask.h5Pay(url, showLoading);
        // Runs on whichever thread executed run, after h5Pay returns.
        callback.onPayResult(payResult);
    }
}
