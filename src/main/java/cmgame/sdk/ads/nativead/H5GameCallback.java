/*
 * Wraps an H5GameActivity as a HomeKeyWatcher.HomeKeyListener, keeping the activity in a final
 * field.
 */
package cmgame.sdk.ads.nativead;

import app.game.misc.HomeKeyWatcher;

import com.cmcm.cmgame.activity.H5GameActivity;

public class H5GameCallback implements HomeKeyWatcher.HomeKeyListener {
    public final H5GameActivity activity;

    public H5GameCallback(H5GameActivity activity) {
        this.activity = activity;
    }
}
