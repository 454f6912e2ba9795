/*
 * Handles the login reply after a phone number is bound in BindPhoneActivity. On code 0 it clears
 * the activity's in-progress flag and copies the token, token type and user id into the
 * application's static fields and into UserSession. It then posts a LoginEvent on the default
 * EventBus, opens MainActivity when isLoggedIn() returns false, and closes the bind screen. Any
 * other code shows the server message. Failures and null parse results are handled as in the other
 * callbacks.
 */
package app.ui.listener;

import app.net.ApiClient;
import app.storage.UserSession;
import app.data.model.LoginResult;
import app.share.model.LoginEvent;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.android.youzhuan.activity.BindPhoneActivity;
import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.v2.activity.common.MainActivity;
import app.util.StringUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 绑定手机登录回调
 */
public class BindPhoneLoginCallback implements ApiClient.ApiCallback {
    public final BindPhoneActivity activity;

    public BindPhoneLoginCallback(BindPhoneActivity activity) {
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
        final LoginResult loginResult = StringUtils.parseResponse(response, LoginResult.class);
        if (loginResult != null) {
            activity.runOnUiThread(new Runnable() {
                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    if (loginResult.getCode() == 0) {
                        activity.bindInProgress = false;
                        YouzhuanApplication.userId = loginResult.getUserID();
                        YouzhuanApplication.token = loginResult.getData().getToken();
                        YouzhuanApplication.tokenType = loginResult.getData().getToken_type();
                        // userId is assigned twice, and this later value from the data section is
                        // the one that stays.
                        YouzhuanApplication.userId = loginResult.getData().getUser_id();

                        UserSession.setToken(loginResult.getData().getToken());
                        UserSession.setToken_type(loginResult.getData().getToken_type());
                        UserSession.setUser_id(loginResult.getData().getUser_id());

                        // Posted only after the static fields and UserSession both hold the new
                        // values.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent());

                        // isLoggedIn() is evaluated after the new values are stored, and
                        // MainActivity is launched only when it still returns false.
                        if (!YouzhuanApplication.isLoggedIn()) {
                            MainActivity.launch(activity); 
                        }
                        activity.finish();
                    } else {
                        Toast.makeText(activity, StringUtils.newStringBuilder("").append(loginResult.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
