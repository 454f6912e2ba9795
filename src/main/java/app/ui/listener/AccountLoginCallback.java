/*
 * Handles the server's reply to the password-change request sent from MineUpPasswordActivity. A
 * network failure shows a generic toast. A parsed reply with code 0 wipes the stored session and
 * sends the user back to the login screen in account mode; any other code shows the server's
 * message. Each UI action is posted through runOnUiThread because the callback may arrive off the
 * main thread.
 */
package app.ui.listener;

import app.net.ApiClient;
import app.storage.UserSession;
import app.data.model.LoginResult;
import app.util.StringUtils;
import app.ui.activitystack.ActivityStack;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.youzhuan.activity.MineUpPasswordActivity;
import com.android.youzhuan.v2.activity.login.LoginActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改密码回调
 */
public class AccountLoginCallback implements ApiClient.ApiCallback {
    public final MineUpPasswordActivity activity;

    public AccountLoginCallback(MineUpPasswordActivity activity) {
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
        // A null parse result ends the call with no toast and no navigation.
        final LoginResult loginResult = StringUtils.parseResponse(response, LoginResult.class);
        if (loginResult != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loginResult.getCode() == 0) {
                        UserSession.clearAll();
                        // 以账号登录模式重新打开登录页
                        Context context = activity;
                        Intent intent = app.sync.util.CommonUtils.newIntentFor(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoginActivity.class));
                        intent.putExtra("loginMode", "account");
                        context.startActivity(intent);
                        // LoginActivity is started before the stack is cleared, so finishAllExcept
                        // keeps the new login screen and closes the rest, this activity included.
                        ActivityStack.finishAllExcept(LoginActivity.class);
                    } else {
                        Toast.makeText(activity, StringUtils.newStringBuilder("").append(loginResult.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
