/*
 * Callback for a request whose reply is parsed as WalletInfo on behalf of LuckRotaryFragment. A
 * failure shows a short toast on the UI thread. A reply with error code 1 makes the fragment
 * reload its turn info, and any other code or a null parse result is ignored.
 */
package app.draw.popup;

import android.widget.Toast;

import java.io.IOException;

import app.net.ApiClient;
import app.util.StringUtils;
import app.data.model.WalletInfo;
import okhttp3.Call;
import okhttp3.Response;

public class DrawResultCallback implements ApiClient.ApiCallback {
    public final LuckRotaryFragment fragment;

    public DrawResultCallback(LuckRotaryFragment luckRotaryFragment) {
        this.fragment = luckRotaryFragment;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // A detached fragment has no activity, so the failure is dropped silently.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(DrawResultCallback.this.fragment.getContext(), "请求失败！", 0).show();
                }
            });
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Unlike DrawResponseCallback, this callback has no context check and shows no message
        // toast, so a non-1 error leaves the screen unchanged.
        final WalletInfo walletInfo = (WalletInfo) StringUtils.parseResponse(response, WalletInfo.class);
        if (walletInfo != null && this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (walletInfo.getError() == 1) {
                        DrawResultCallback.this.fragment.requestTurnInfo();
                    }
                }
            });
        }
    }
}
