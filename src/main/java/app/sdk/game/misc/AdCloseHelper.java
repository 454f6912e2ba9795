package app.sdk.game.misc;

import android.app.Activity;
import android.view.View;

import com.cmcm.cmgame.activity.BaseH5GameActivity;

/**
 * Hands the game page back to the game once an in-game interstitial ad has closed.
 */
public final class AdCloseHelper {

    private AdCloseHelper() {
    }

    /** The game view takes the focus back from the closed ad. */
    public static void notifyClosed(Activity activity) {
        if (!(activity instanceof BaseH5GameActivity) || activity.isFinishing()) {
            return;
        }
        BaseH5GameActivity game = (BaseH5GameActivity) activity;
        if (game.gameWebView != null) {
            View view = game.gameWebView.getView();
            if (view != null) {
                view.requestFocus();
            }
        }
    }

    /** The game's web view runs again (its timers were paused while the ad showed). */
    public static void resumeActivity(Activity activity) {
        if (!(activity instanceof BaseH5GameActivity) || activity.isFinishing()) {
            return;
        }
        BaseH5GameActivity game = (BaseH5GameActivity) activity;
        if (game.gameWebView != null) {
            game.gameWebView.resumeWebView();
        }
    }
}
