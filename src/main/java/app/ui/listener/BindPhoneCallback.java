/*
 * Handles the server's answer to a request for a phone verification code on BindPhoneActivity.
 * Code 0 hides the captcha area and starts a 60-second countdown on getCodeButton, driven by a
 * Handler that reposts one Runnable every second. Code 429002 shows a fresh captcha image and
 * stores its key on the activity, and any non-zero code also toasts the server message. State is
 * shared through activity fields: countdown, handler and captchaKey.
 */
package app.ui.listener;

import app.net.ApiClient;
import app.util.StringUtils;
import app.data.model.UserDetail;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.android.youzhuan.activity.BindPhoneActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zw.youpai.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class BindPhoneCallback implements ApiClient.ApiCallback {

    public final BindPhoneActivity activity;

    public BindPhoneCallback(BindPhoneActivity activity) {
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
        final UserDetail userDetail = StringUtils.parseResponse(response, UserDetail.class);

        if (userDetail != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Code 0 means the code was sent, so the captcha prompt is no longer needed.
                    if (userDetail.getCode() == 0) {
                        activity.captchaLayout.setVisibility(View.GONE);

                        // Reset on every success, so a second send restarts the full 60 seconds.
                        activity.countdown = 60;

                        // Created inside the runOnUiThread block, so its posted runnables run on
                        // the main thread and may touch the button.
                        activity.handler = new Handler();
                        final Runnable runnable = new Runnable() {
                            public void run() {
                                // Decrements before checking: from 60 the first tick after one
                                // second shows "59秒", and the sixtieth tick reaches 0 and
                                // re-enables the button.
                                activity.countdown--;
                                if (activity.countdown <= 0) {
                                    activity.getCodeButton.setText("重新获取");
                                    activity.getCodeButton.setTextColor(Color.parseColor("#e94444"));
                                    activity.getCodeButton.setBackgroundResource(R.drawable.phone_code_bg);
                                    activity.getCodeButton.setEnabled(true);
                                } else {
                                    activity.getCodeButton.setText(activity.countdown + "秒");
                                    activity.getCodeButton.setBackgroundResource(R.drawable.phone_getcode_bg);
                                    activity.getCodeButton.setTextColor(Color.parseColor("#70e94444"));
                                    // Reposts itself only in this branch, so the chain stops once
                                    // countdown reaches 0.
                                    activity.handler.postDelayed(this, 1000); // 1000为1秒钟，以此实现倒计时
                                    activity.getCodeButton.setEnabled(false);
                                }
                            }
                        };
                        activity.handler.postDelayed(runnable, 1000); // 开始倒计时

                        // Disabled at once so the button cannot be tapped again during the first
                        // second, before the first tick runs.
                        activity.getCodeButton.setEnabled(false);
                    } else {

                        // isDestroyed exists only from API 17; when the activity is already gone,
                        // the captcha and toast work is skipped, which also keeps Glide from
                        // loading into a destroyed activity.
                        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
                            return;
                        }
                        // 429002 asks for a captcha; after setting it up, control still reaches
                        // the message toast below.
                        if (userDetail.getCode() == 429002) {
                            // Clears any earlier answer so it is not paired with the new key.
                            activity.captchaInput.setText("");
                            activity.captchaLayout.setVisibility(View.VISIBLE);
                            // Here the key and image sit under data.captcha, unlike the
                            // captcha-refresh response, which puts them directly under data.
                            activity.captchaKey = userDetail.getData().getCaptcha().getKey();

                            // Memory and disk caching are both off, so a new captcha is fetched
                            // from the network even if its URL matches an earlier one.
                            Glide.with(activity)
                                    .load(userDetail.getData().getCaptcha().getImg())
                                    .apply(new RequestOptions()
                                                    .centerCrop()
                                                    .skipMemoryCache(true)
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    ).into(activity.captchaImage);
                        }

                        // Runs for every non-zero code, including 429002.
                        Toast.makeText(activity, userDetail.getMessage() + "", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
