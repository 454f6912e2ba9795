/*
 * Switches PhoneLoginActivity from its login form to its loading view, calling prepareViewSwitch
 * first; as a Runnable it can be posted to run later.
 */
package cmgame.sdk.ads.nativead;

import com.cmcm.cmgame.activity.PhoneLoginActivity;

public class ShowLoginViewTask implements Runnable {
    public final PhoneLoginActivity activity;

    public ShowLoginViewTask(PhoneLoginActivity phoneLoginActivity) {
        this.activity = phoneLoginActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.prepareViewSwitch();
        this.activity.loginLayout.setVisibility(8);
        this.activity.loadingLayout.setVisibility(0);
    }
}
