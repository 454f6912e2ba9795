/*
 * Runnable that switches a PhoneLoginActivity to its success view and hides the login and loading
 * views. isBind selects the bind or login success text.
 */
package cmgame.sdk.ads.nativead;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.game.misc.AdConfigHolder;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.activity.PhoneLoginActivity;

public class LoginSuccessTask implements Runnable {
    public final PhoneLoginActivity activity;
    public final boolean isBind;

    public LoginSuccessTask(PhoneLoginActivity activity, boolean isBind) {
        this.activity = activity;
        this.isBind = isBind;
    }

    @Override
    public void run() {
        this.activity.loginLayout.setVisibility(8);
        this.activity.successLayout.setVisibility(0);
        this.activity.loadingLayout.setVisibility(8);
        this.activity.successText.setText(this.isBind ? R.string.cmgame_sdk_bind_success : R.string.cmgame_sdk_login_success);
        // Only a login, not a bind, sends the local action_login_info_update broadcast, built from
        // the application context from AdConfigHolder.
        if (!this.isBind) {
            LocalBroadcastManager.getInstance(AdConfigHolder.getContext()).sendBroadcast(new Intent("action_login_info_update"));
        }
    }
}
