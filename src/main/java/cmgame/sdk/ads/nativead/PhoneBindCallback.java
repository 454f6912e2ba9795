package cmgame.sdk.ads.nativead;

import android.util.Log;

import app.game.misc.HttpClient;
import app.stats.AccountEvent;

import com.cmcm.cmgame.activity.PhoneLoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the phone bind response. An already registered number switches to the login view, and
 * every other outcome calls onBindFailed().
 */
public class PhoneBindCallback implements HttpClient.HttpCallback {
    public final PhoneLoginActivity activity;

    public PhoneBindCallback(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error) {
        Log.e("gamesdk_login", "handlePhoneBind fail", error);
        new AccountEvent().reportAccount("handlePhoneBind", 6, error.getMessage(), "");
        this.activity.onBindFailed();
    }

    @Override
    public void onSuccess(String response) {
        Log.i("gamesdk_login", "handlePhoneBind response: " + response);
        new AccountEvent().reportAccount("handlePhoneBind", 5, "", "");
        // Unparseable JSON or a missing is_register leaves registered false, so the flow falls
        // through to onBindFailed().
        boolean registered = false;
        try {
            if (new JSONObject(response).getInt("is_register") == 1) {
                registered = true;
            }
        } catch (JSONException e) {
            Log.e("TAG", "context", e);
        }
        if (registered) {
            Log.i("gamesdk_login", "handlePhoneBind 手机号已经注册");
            PhoneLoginActivity loginActivity = this.activity;
            // ShowLoginViewTask goes through runOnUiThread so that its view changes run on the UI
            // thread.
            loginActivity.runOnUiThread(new ShowLoginViewTask(loginActivity));
            return;
        }
        this.activity.onBindFailed();
    }
}
