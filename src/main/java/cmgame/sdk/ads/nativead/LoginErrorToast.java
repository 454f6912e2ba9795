/*
 * Runnable that shows a short toast for a failed phone-login request. A missing network takes
 * priority over any error code. Two specific codes map to their own verify-code strings, and every
 * other code gets the generic request-failure text.
 */
package cmgame.sdk.ads.nativead;

import android.widget.Toast;

import app.game.misc.AdConfigHolder;
import app.stats.GameUtils;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.activity.PhoneLoginActivity;

public class LoginErrorToast implements Runnable {
    public final PhoneLoginActivity activity;
    public final int errorCode;

    public LoginErrorToast(PhoneLoginActivity activity, int code) {
        this.activity = activity;
        this.errorCode = code;
    }

    @Override
    public void run() {
        int messageRes;
        String errorReason;
        if (!GameUtils.isNetworkAvailable(AdConfigHolder.getContext())) {
            messageRes = R.string.cmgame_sdk_fail_no_network;
        } else {
            int errorCode = this.errorCode;
            // For example, with the network up, 4901003 shows
            // cmgame_sdk_bind_phone_verify_code_error and 4901002 shows
            // cmgame_sdk_bind_phone_verify_code_invalid.
            if (errorCode == 4901002) {
                messageRes = R.string.cmgame_sdk_bind_phone_verify_code_invalid;
            } else if (errorCode == 4901003) {
                messageRes = R.string.cmgame_sdk_bind_phone_verify_code_error;
            } else {
                messageRes = R.string.cmgame_sdk_fail_request;
            }
        }
        // The text is resolved through the activity, but the toast uses the app-wide context from
        // AdConfigHolder.
        errorReason = this.activity.getString(messageRes);
        Toast.makeText(AdConfigHolder.getContext(), errorReason, Toast.LENGTH_SHORT).show();
    }
}
