/*
 * Runnable that returns a PhoneLoginActivity from its loading view to the login form. Visibility 0
 * and 8 are View.VISIBLE and View.GONE.
 */
package cmgame.sdk.ads.nativead;

import com.cmcm.cmgame.activity.PhoneLoginActivity;

/**
 * Calls prepareViewSwitch() first, then shows loginLayout and hides loadingLayout.
 */
public class LoginFormTask implements Runnable {
    public final PhoneLoginActivity activity;

    public LoginFormTask(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.prepareViewSwitch();
        this.activity.loginLayout.setVisibility(0);
        this.activity.loadingLayout.setVisibility(8);
    }
}
