/*
 * Adapts loading events to a pay task: show requests are ignored, and hide requests dismiss the
 * task's loading indicator.
 */
package pay.shell;

import com.alipay.sdk.app.PayTask;
import pay.alipay.sdk.util.loading.LoadingListener;

/**
 * Callback for loading events
 */
public class LoadingCallback implements LoadingListener {

    public final PayTask task;

    public LoadingCallback(PayTask t) {
        task = t;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        task.dismissLoading();
    }
}
