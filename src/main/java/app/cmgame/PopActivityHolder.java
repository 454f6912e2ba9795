/*
 * Magic-dialog callback for PopConfig values that keeps only the activity it was built with; the
 * host view argument is not stored.
 */
package app.cmgame;

import app.magic.MagicDialogManager.MagicDialogCallback;

import android.app.Activity;

import com.cmcm.cmgame.GameView;
import com.cmcm.cmgame.magicdialog.bean.PopConfig;

public class PopActivityHolder implements MagicDialogCallback<PopConfig> {

    public final Activity activity;

    public PopActivityHolder(GameView hostView, Activity act) {
        activity = act;
    }
}
