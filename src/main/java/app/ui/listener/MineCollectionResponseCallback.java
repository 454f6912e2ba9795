/*
 * Handles a reply for MineCollectionActivity. A network failure shows a short toast. A reply
 * parsed into BaseResponse with code 0 reloads the screen through loadCashInfo, and any other code
 * shows the reply's message as a toast. All of this UI work is posted with runOnUiThread, because
 * views and toasts belong to the main thread.
 */
package app.ui.listener;

import app.util.StringUtils;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.android.youzhuan.activity.MineCollectionActivity;

import java.io.IOException;

import app.net.ApiClient;
import app.data.model.BaseResponse;
import okhttp3.Call;
import okhttp3.Response;

public class MineCollectionResponseCallback implements ApiClient.ApiCallback{

    private final MineCollectionActivity activity;

    public MineCollectionResponseCallback(MineCollectionActivity activity) {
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
        BaseResponse result = (BaseResponse) StringUtils.parseResponse(response, BaseResponse.class);
        // A null parse result skips both the reload and the error toast, so the user sees nothing.
        if(result != null) {
            activity.runOnUiThread(new Runnable() {
                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    // Code 0 is the only success case; it triggers a fresh loadCashInfo rather
                    // than updating views from this reply.
                    if(result.getCode() == 0) {
                        activity.loadCashInfo();
                    } else {
                        Toast.makeText(activity, StringUtils.newBuilder("").append(result.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
