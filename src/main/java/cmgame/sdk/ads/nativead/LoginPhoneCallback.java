/*
 * HTTP callback for the phone login request. A transport failure, an unparseable response and a
 * business error all end in onLoginFailed. Only a response whose ret is 0 updates the stored
 * account and posts LoginSuccessTask to the UI thread.
 */
package cmgame.sdk.ads.nativead;

import android.util.Log;

import app.cmgame.AccountManager;
import app.game.misc.HttpClient;
import com.google.gson.Gson;
import app.stats.AccountEvent;
import app.stats.GameUtils;

import com.cmcm.cmgame.activity.PhoneLoginActivity;
import com.cmcm.cmgame.bean.LoginInfoBean;

/**
 * Parses the login response. A ret of 0 stores the login info and shows success, and any other ret
 * is passed to onLoginFailed.
 */
public class LoginPhoneCallback implements HttpClient.HttpCallback {
    public final PhoneLoginActivity activity;

    public LoginPhoneCallback(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error) {
        Log.e("gamesdk_login", "loginPhone fail", error);
        new AccountEvent().reportAccount("loginPhone", 6, error.getMessage(), "");
        // Transport failures pass 0, the same code used below for malformed responses.
        this.activity.onLoginFailed(0);
    }

    @Override
    public void onSuccess(String response) {
        Log.i("gamesdk_login", "loginPhone response: " + response);
        new AccountEvent().reportAccount("loginPhone", 5, "", "");
        Object parsed = new Gson().fromJson(response, LoginInfoBean.class);
        // The parsed object is cast through GameUtils.wrapType before use. A null bean or a
        // missing respCommon falls through to the onLoginFailed(0) path at the end.
        LoginInfoBean loginInfoBean = (LoginInfoBean) GameUtils.wrapType(LoginInfoBean.class).cast(parsed);
        if (loginInfoBean != null && loginInfoBean.getRespCommon() != null) {
            int ret = loginInfoBean.getRespCommon().getRet();
            if (ret == 0) {
                Log.i("gamesdk_login", "loginPhone success");
                AccountManager.Holder.INSTANCE.updateLoginInfo(loginInfoBean);
                PhoneLoginActivity loginActivity = this.activity;
                // The view change runs through runOnUiThread. Passing false selects the login text
                // and triggers the login-info broadcast in LoginSuccessTask.
                loginActivity.runOnUiThread(new LoginSuccessTask(loginActivity, false));
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("loginPhone fail ");
            sb.append(ret);
            sb.append(" : ");
            sb.append(loginInfoBean.getRespCommon().getMsg());
            Log.e("gamesdk_login", sb.toString());
            // A non-zero ret is passed on unchanged, so the activity receives the server's own
            // code.
            this.activity.onLoginFailed(ret);
            return;
        }
        Log.e("gamesdk_login", "loginPhone fail 数据异常");
        this.activity.onLoginFailed(0);
    }
}
