/*
 * Requests an SMS code on the phone bind or update screen. The phone field must be non-empty and
 * exactly 11 characters, and the network must be up. If so, it posts the number, the typed image
 * captcha and its key to the SMS send endpoint, and BindPhoneCallback takes the reply. Otherwise a
 * single toast states the first failure.
 */
package app.ui.listener;

import app.net.ApiClient;
import app.util.OutlineHelper;

import android.view.View;
import android.widget.Toast;

import com.android.youzhuan.activity.BindPhoneActivity;

import java.util.HashMap;

/**
 * 绑定/更新手机号 - 发送验证码按钮点击监听
 */
public class SendSmsCodeListener implements View.OnClickListener {
    public final BindPhoneActivity activity;

    public SendSmsCodeListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String message = "";
        if (OutlineHelper.isTextEqual(activity.phoneEdit, "")) {
            message = "请输入手机号！";
        } else if (activity.phoneEdit.getText().toString().length() != 11) {
            message = "请输入正确的手机号！";
        } else {
            if (ApiClient.isNetworkAvailable(activity)) {
                ApiClient client = ApiClient.getInstance();
                HashMap<String, String> params = new HashMap<>();
                params.put("mobile", activity.phoneEdit.getText().toString());
                params.put("captcha_code", activity.captchaEdit.getText().toString());
                // The key pairs the typed captcha with the image the activity loaded, and "" +
                // sends a null key as "null".
                params.put("captcha_key", "" + activity.captchaKey);
                // Only update mode adds actionName, so in bind mode the map carries the three
                // fields above and nothing else.
                if (activity.mode.equals("update")) {
                    params.put("actionName", "update_mobile");
                }
                client.post("v2/auth/sms/sendcode", params, new BindPhoneCallback(activity));
                return;
            }
            message = "网络不可用！";
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
