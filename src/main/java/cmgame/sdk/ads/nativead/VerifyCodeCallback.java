/*
 * HTTP callback for the verify-code check. On success it reads is_register from the JSON response
 * and records it per phone number in the activity. Either outcome then calls
 * PhoneLoginActivity.sendVerifyCode with "login" or "bind".
 */
package cmgame.sdk.ads.nativead;

import android.util.Log;

import app.game.misc.HttpClient;
import app.stats.AccountEvent;

import com.cmcm.cmgame.activity.PhoneLoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the phone's register status in registerStatus and continues as "login" when it is 1, otherwise
 * as "bind".
 */
public class VerifyCodeCallback implements HttpClient.HttpCallback {
    public final PhoneLoginActivity activity;
    public final String phone;

    public VerifyCodeCallback(PhoneLoginActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(String response) {
        new AccountEvent().reportAccount("handleVerifyCode", 5, "", "");
        // -1 stays in place when the response is not valid JSON or has no is_register. The phone
        // is then stored with status -1 and the flow continues as "bind".
        int i = -1;
        try {
            i = new JSONObject(response).getInt("is_register");
        } catch (JSONException e) {
            Log.e("TAG", "context", e);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("handleVerifyCode registerStatus: ");
        sb.append(i);
        sb.append(" response: ");
        sb.append(response);
        Log.i("gamesdk_login", sb.toString());
        // registerStatus is keyed by phone, so a repeat check for the same number overwrites the
        // earlier status.
        this.activity.registerStatus.put(this.phone, i);
        PhoneLoginActivity.sendVerifyCode(this.activity, i == 1 ? "login" : "bind");
    }

    @Override
    public void onFailure(Throwable error) {
        Log.e("gamesdk_login", "handleVerifyCode fail", error);
        new AccountEvent().reportAccount("handleVerifyCode", 6, error.getMessage(), "");
        // A failed request stores nothing in registerStatus and still continues as "bind".
        PhoneLoginActivity.sendVerifyCode(this.activity, "bind");
    }
}
