package cmgame.sdk.ads.nativead;

import com.cmcm.cmgame.activity.PhoneLoginActivity;

/**
 * Calls o000O0o() first, then shows OooO0oO and hides OooOOo0.
 */
public class LoginFormTask implements Runnable {
    public final PhoneLoginActivity activity;

    public LoginFormTask(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.o000O0o();
        this.activity.OooO0oO.setVisibility(0);
        this.activity.OooOOo0.setVisibility(8);
    }
}
