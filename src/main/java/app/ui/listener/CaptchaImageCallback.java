/*
 * Loads a new captcha image for BindPhoneActivity and records its key on the activity. A failed
 * request only toasts. A parsed response is handled on the UI thread: code 0 clears the captcha
 * input, stores the key and loads the image with Glide, and any other code toasts the server
 * message.
 */
package app.ui.listener;

import app.net.ApiClient;
import app.util.StringUtils;
import app.data.model.UserDetail;

import android.os.Build;
import android.widget.Toast;

import com.android.youzhuan.activity.BindPhoneActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class CaptchaImageCallback implements ApiClient.ApiCallback {

    public final BindPhoneActivity activity;

    public CaptchaImageCallback(BindPhoneActivity activity) {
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

                    // Checked first because Glide cannot start a load for a destroyed activity;
                    // isDestroyed needs API 17 or later.
                    if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
                        return;
                    }

                    // Only code 0 carries a usable image and key; any other code just shows the
                    // message.
                    if (userDetail.getCode() == 0) {
                        // 清空验证码输入框
                        activity.captchaInput.setText("");
                        // Appending "" turns the key into a String; a missing key is stored as the
                        // text null.
                        activity.captchaKey = userDetail.getData().getKey() + "";

                        // 设置验证码
                        Glide.with(activity)
                                .load(userDetail.getData().getImg())
                                .apply(new RequestOptions()
                                                .centerCrop()
                                                .skipMemoryCache(true)
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                ).into(activity.captchaImage);
                    } else {
                        // A null parse result never reaches here, so an unreadable body shows no
                        // message.
                        Toast.makeText(activity, userDetail.getMessage() + "", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
