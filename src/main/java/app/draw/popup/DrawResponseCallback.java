/*
 * Handles the server reply to a draw request made for LuckRotaryFragment. The reply is parsed on
 * the callback's own thread, and any UI work is then posted to the activity through runOnUiThread.
 * A network failure shows a short toast. A parsed reply with error code 1 makes the fragment
 * reload its turn info and records an analytics event, and any other code shows the server's
 * message as a toast.
 */
package app.draw.popup;

import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import app.net.ApiClient;
import app.util.StringUtils;
import app.data.model.LotteryInfo2;
import okhttp3.Call;
import okhttp3.Response;

public class DrawResponseCallback implements ApiClient.ApiCallback {
    public final LuckRotaryFragment fragment;

    public DrawResponseCallback(LuckRotaryFragment luckRotaryFragment) {
        this.fragment = luckRotaryFragment;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // If the fragment is detached, getActivity returns null and the failure is dropped without
        // a toast.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(DrawResponseCallback.this.fragment.getContext(), "请求失败！", 0).show();
                }
            });
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A null parse result ends the method here with no UI change.
        final LotteryInfo2 lotteryInfo2 = (LotteryInfo2) StringUtils.parseResponse(response, LotteryInfo2.class);
        if (lotteryInfo2 != null && this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The context is checked again inside the Runnable because the fragment can
                    // detach between posting and running.
                    if (DrawResponseCallback.this.fragment.getContext() != null) {
                        if (lotteryInfo2.getError() == 1) {
                            DrawResponseCallback.this.fragment.requestTurnInfo();
                            MobclickAgent.onEvent(DrawResponseCallback.this.fragment.getContext(), "free_single_draw");
                            return;
                        }
                        // Error codes other than 1 reach this line and show the server's message
                        // for the short duration (0 is Toast.LENGTH_SHORT).
                        Toast.makeText(DrawResponseCallback.this.fragment.getContext(), StringUtils.newStringBuilder("").append(lotteryInfo2.getMsg()).toString(), 0).show();
                    }
                }
            });
        }
    }
}
