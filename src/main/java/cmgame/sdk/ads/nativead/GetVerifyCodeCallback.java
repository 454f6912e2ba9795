/*
 * HTTP callback for the verify-code request that only logs the outcome and reports it as a
 * getVerifyCode account event. It sends 5 on success and 6 with the error message on failure.
 */
package cmgame.sdk.ads.nativead;

import android.util.Log;

import app.game.misc.HttpClient;
import app.stats.AccountEvent;

import com.cmcm.cmgame.activity.PhoneLoginActivity;

public class GetVerifyCodeCallback implements HttpClient.HttpCallback {
    /**
     * The activity argument is accepted but not stored.
     */
    public GetVerifyCodeCallback(PhoneLoginActivity activity) {
    }

    @Override
    public void onSuccess(String response) {
        Log.i("gamesdk_login", "handleVerifyCode response: " + response);
        new AccountEvent().reportAccount("getVerifyCode", 5, "", "");
    }

    @Override
    public void onFailure(Throwable error) {
        Log.e("gamesdk_login", "handleVerifyCode fail", error);
        new AccountEvent().reportAccount("getVerifyCode", 6, error.getMessage(), "");
    }
}
