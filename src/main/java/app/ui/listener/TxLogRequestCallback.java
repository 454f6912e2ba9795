/*
 * Network callback for the withdrawal-log screen. A transport failure shows a toast. A response is
 * parsed into a PagedList: a null result is dropped, error 1 resets lastChgId and reloads the log,
 * and any other error value shows the server message. All UI work is posted through runOnUiThread,
 * so views are touched only on the main thread.
 */
package app.ui.listener;

import app.net.ApiClient;
import app.util.OutlineHelper;

import android.widget.Toast;

import app.data.model.PagedList;
import com.android.youzhuan.activity.MineTxLogActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 提现记录页的网络回调
 */
public class TxLogRequestCallback implements ApiClient.ApiCallback {
    public final MineTxLogActivity activity;

    public TxLogRequestCallback(MineTxLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "请求失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The result is final so the Runnable below can read it, and a null parse result leaves
        // the screen unchanged with no toast.
        final PagedList result = (PagedList) OutlineHelper.parseJson(response, PagedList.class);
        if (result != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (result.getError() == 1) {
                        // lastChgId is set to "0" before loadTxLog, so the reload uses that value
                        // instead of the one kept from earlier loads.
                        activity.lastChgId = "0";
                        activity.loadTxLog();
                    } else {
                        Toast.makeText(activity, OutlineHelper.newBuilder("").append(result.getMsg()).toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
