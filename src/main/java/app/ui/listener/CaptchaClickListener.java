/*
 * Requests a new captcha image when the view is clicked and hands the reply to
 * CaptchaImageCallback for the same BindPhoneActivity.
 */
package app.ui.listener;

import app.net.ApiClient;

import android.view.View;
import android.widget.Toast;

import com.android.youzhuan.activity.BindPhoneActivity;

/**
 * 验证码点击监听器
 */
public class CaptchaClickListener implements View.OnClickListener {
    public final BindPhoneActivity activity;

    public CaptchaClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a connection only a toast is shown and no request is sent.
        if (!ApiClient.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "网络不可用！", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.getInstance().get("v2/get_captcha", new CaptchaImageCallback(activity));
    }
}
