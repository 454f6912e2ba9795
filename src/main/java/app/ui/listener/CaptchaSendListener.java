/*
 * Checks the image captcha on the password-change screen. When the network is up, it posts the
 * typed text and the activity's captchaKey to the captcha check endpoint, and
 * PasswordUpdateCallback receives the reply. Otherwise it only shows a no-network toast.
 */
package app.ui.listener;

import app.net.ApiClient;

import android.view.View;
import android.widget.Toast;

import com.android.youzhuan.activity.MineUpPasswordActivity;

import java.util.HashMap;

/**
 * 修改密码 - 校验验证码点击监听
 */
public class CaptchaSendListener implements View.OnClickListener {
    public final MineUpPasswordActivity activity;

    public CaptchaSendListener(MineUpPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!ApiClient.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "网络不可用！", Toast.LENGTH_SHORT).show();
        } else {
            ApiClient client = ApiClient.getInstance();
            HashMap<String, String> params = new HashMap<>();
            // The key ties the typed text to the captcha the activity loaded, and "" + sends a
            // null key as the text "null".
            params.put("key", "" + activity.captchaKey);
            params.put("captcha", activity.edt_card_code.getText().toString());
            client.post("v2/v_captcha", params, new PasswordUpdateCallback(activity));
        }
    }
}
