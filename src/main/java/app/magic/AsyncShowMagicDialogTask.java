/*
 * Wraps one showMagicDialog call as a named task so it can run later. The manager, activity and id
 * are fixed when the task is built, and the stored popId is passed on as the scene id.
 */
package app.magic;

import app.game.misc.NamedTask;

import android.app.Activity;

public class AsyncShowMagicDialogTask implements NamedTask {
    public final MagicDialogManager manager;
    public final Activity activity;
    public final String popId;

    public AsyncShowMagicDialogTask(MagicDialogManager manager, Activity activity, String popId) {
        this.manager = manager;
        this.activity = activity;
        this.popId = popId;
    }

    @Override
    public String getName() {
        return "asynShowMagicDialog";
    }

    @Override
    public void run() {
        manager.showMagicDialog(activity, popId);
    }
}
